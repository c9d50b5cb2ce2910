package app.participants2

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

internal class ParticipantObserver<T>(private val fragment: FindParticipantsFragment) : Observer<T> {
    /**
     * A Boolean flag is ignored, since a Boolean is never a Participant.
     */
    override fun onChanged(o: T) {
        // Null values and Boolean flags are ignored; anything else is treated as a participant.
        val participant = when (o) {
            is Participant -> o
            is Boolean -> null
            else -> o as Participant?
        } ?: return
        // Only replaces a participant already in the list; unknown participants are dropped.
        fragment.viewModel.updateParticipant(participant)
    }
}
