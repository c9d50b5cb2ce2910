/*
 * Holds the map screen's navigation arguments, an optional filter preset and an event id, and
 * rebuilds them from a bundle, using null and -1 when a key is absent.
 */
package app.eventsmap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import nu.veldezo.event_core.data.model.EventFilterPreset

public data class EventsFilterMapFragmentArgs public constructor(
    public val filterPreset: EventFilterPreset? = null,
    public val eventId: Long = -1L
): NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EventsFilterMapFragmentArgs {
            // Set first so that a parcelled preset can be unmarshalled with this app's classes.
            bundle.setClassLoader(EventsFilterMapFragmentArgs::class.java.classLoader)
            val filterPreset: EventFilterPreset?
            if (bundle.containsKey("filterPreset")) {
                val presetClass = EventFilterPreset::class.java
                // Rejects a preset type that is neither Parcelable nor Serializable, since a
                // bundle can only hold those.
                if (!Parcelable::class.java.isAssignableFrom(presetClass) &&
                    !Serializable::class.java.isAssignableFrom(presetClass)) {
                    throw UnsupportedOperationException(EventFilterPreset::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value still yields null.
                filterPreset = bundle.get("filterPreset") as EventFilterPreset?
            } else {
                filterPreset = null
            }
            val eventId: Long = if (bundle.containsKey("eventId")) {
                bundle.getLong("eventId")
            } else {
                -1L
            }
            return EventsFilterMapFragmentArgs(filterPreset, eventId)
        }
    }
}
