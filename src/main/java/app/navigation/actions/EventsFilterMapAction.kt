/*
 * Global navigation action to the filtered events map. It carries an optional filter preset and an
 * event id that defaults to -1 when none is given.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import nu.veldezo.event_core.data.model.EventFilterPreset
import java.io.Serializable
import nl.meetmijntijd.greatrun.R

data class EventsFilterMapAction(val filterPreset: EventFilterPreset? = null, val eventId: Long = -1L) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_eventsFilterMapFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is chosen from EventFilterPreset's class, not from the value, so a null
        // preset is still written under filterPreset. If the class were neither Parcelable nor
        // Serializable, the key would be left out while eventId is still stored.
        if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
            result.putParcelable("filterPreset", this.filterPreset as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
            result.putSerializable("filterPreset", this.filterPreset as Serializable?)
        }
        result.putLong("eventId", this.eventId)
        return result
    }

    override fun toString(): String =
        "ActionGlobalEventsFilterMapFragment(filterPreset=$filterPreset, eventId=$eventId)"
}
