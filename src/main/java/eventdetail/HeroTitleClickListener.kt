/*
 * Reads the event id from the sheet's arguments at click time and navigates through the navigate
 * helper, which ignores the tap when the current destination lacks this action.
 */
package eventdetail

import android.view.View
import app.event.ui.ActionEventDetailToEventsFilterMap
import app.event.ui.EventDetailSheetArgs
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.navigate

/**
 * The detail's show-on-map button: opens the events map with this sheet's event selected and no
 * filter preset.
 */
class HeroTitleClickListener(private val fragment: EventDetailBottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val eventId = EventDetailSheetArgs.fromBundle(fragment.requireArguments()).id
        // The null is the filter argument.
        navigate(fragment.navController, ActionEventDetailToEventsFilterMap(null, eventId))
    }
}
