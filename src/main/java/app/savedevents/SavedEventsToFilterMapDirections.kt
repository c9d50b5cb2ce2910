/*
 * Navigation directions from saved events to the events filter map, carrying an optional filter
 * preset and an event id as bundle arguments; equality and hash cover both fields.
 */
package app.savedevents

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.EventFilterPreset

class SavedEventsToFilterMapDirections(
    val filterPreset: EventFilterPreset?,
    val eventId: Long,
) : NavDirections {
    /**
     * No-argument form: no preset and -1L as the event id.
     */
    constructor() : this(null, -1L)

    override fun getActionId(): Int = R.id.action_saved_events_to_eventsFilterMapFragment

    override fun getArguments(): Bundle =
        Bundle().apply {
            // The check is on the class, not the value, so a null preset is still stored under
            // filterPreset; if the class is neither Parcelable nor Serializable, the key is left
            // out.
            if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
                putParcelable("filterPreset", filterPreset as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
                putSerializable("filterPreset", filterPreset as Serializable?)
            }
            putLong(
                "eventId",
                eventId
            )
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedEventsToFilterMapDirections) return false

        if (filterPreset != other.filterPreset) return false
        return eventId == other.eventId
    }

    /**
     * Example: a null preset and eventId 5 give 31 * 0 + 5 = 5.
     */
    override fun hashCode(): Int =
        31 * (filterPreset?.hashCode() ?: 0) + eventId.hashCode()

    override fun toString(): String =
        "ActionSavedEventsToEventsFilterMapFragment(filterPreset=$filterPreset, eventId=$eventId)"

}
