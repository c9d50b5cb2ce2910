/*
 * Builds the navigation from the event detail sheet to the events filter map, packing an optional
 * filter preset and an event id into the argument Bundle.
 */
package app.event.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.EventFilterPreset

data class ActionEventDetailToEventsFilterMap(
    val filterPreset: EventFilterPreset? = null,
    val eventId: Long = -1L
) : NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
        // The preset is stored as a Parcelable if its class implements Parcelable, otherwise as a
        // Serializable; if it is neither, no filterPreset key is written at all.
        if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
            putParcelable("filterPreset", filterPreset)
        } else if (Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
            putSerializable("filterPreset", filterPreset as Serializable?)
        }
        putLong("eventId", eventId)
    }

    override fun getActionId(): Int = R.id.action_eventDetailBottomSheetFragment_to_eventsFilterMapFragment

    override fun toString(): String =
        "ActionEventDetailBottomSheetFragmentToEventsFilterMapFragment(filterPreset=$filterPreset, eventId=$eventId)"
}
