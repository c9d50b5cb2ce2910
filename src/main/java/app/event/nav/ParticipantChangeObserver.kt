package app.event.nav

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant

/**
 * Performs casts only, so a non-Participant value throws and nothing else happens.
 */
class ParticipantChangeObserver<T> : Observer<T> {
    override fun onChanged(t: T?) {
        when (t) {
            is Boolean -> {
                // A true Boolean fails this cast.
                if (t == true) {
                    // Only the cast happens here; the participant is not used further
                    val participant = t as Participant
                }
            }
            null -> {}
            else -> {
                // Only the cast happens here; the participant is not used further
                val participant = t as Participant
            }
        }
    }
}
