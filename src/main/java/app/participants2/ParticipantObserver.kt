package app.participants2

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

internal class ParticipantObserver<T>(private val fragment: FindParticipantsFragment) : Observer<T> {
    /**
     * A true flag is cast to Participant and will throw, since a Boolean is never a Participant.
     */
    override fun onChanged(o: T) {
        // Null values and a false flag are ignored; anything else is treated as a participant.
        val participant = when (o) {
            is Participant -> o
            is Boolean -> if (o) o as Participant else null
            else -> o as Participant?
        } ?: return
        // Only replaces a participant already in the list; unknown participants are dropped.
        fragment.viewModel.updateParticipant(participant)
    }
}
