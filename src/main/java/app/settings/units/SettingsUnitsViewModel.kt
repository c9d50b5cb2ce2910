/*
 * Supplies the units settings screen with one fixed section that offers kilometers and miles under
 * the "unit_distance" preferences key, plus a close event. The list is built once when the view
 * model is created and is exposed only as read-only LiveData. loadingLive and unitsLive return the
 * inherited loading flag and that list under other names, and onAction fires the close event.
 */
package app.settings.units

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ActionHandler
import app.livedata.MutableLiveEvent
import app.race.ListItem
import app.race.UnitItem
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.UnitDistance

class SettingsUnitsViewModel : ActionHandler() {

    // The distance unit setting with its selectable units
    val unitDistanceItems: LiveData<List<ListItem.SectionItem>> = MutableLiveData(
        listOf(
            ListItem.SectionItem(
                prefsKey = "unit_distance",
                title = R.string.settings_unit_distance,
                items = listOf(
                    UnitItem(UnitDistance.KILOMETERS, R.string.settings_unit_distance_kilometers),
                    UnitItem(UnitDistance.MILES, R.string.settings_unit_distance_miles),
                )
            )
        )
    )

    val loadingLive get() = loading

    val unitsLive get() = unitDistanceItems

    /** The arrow at the top of the layout closes the screen. */
    val closeEvent = MutableLiveEvent<Boolean>()

    fun onAction() = closeEvent.setValue(true)
}
