/*
 * Serves as the function of a LiveData switchMap: each new participant id replaces the observed
 * source with the repository's LiveData for that id.
 */
package switchmap

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.selfie.SelfieViewModel
import nu.veldezo.event_core.data.model.Participant

/**
 * Switches the selfie screen to the stored participant with the given id.
 */
class ParticipantSwitchMap(private val viewModel: SelfieViewModel) : Function<Long, LiveData<Participant>> {
    /**
     * Called once for each new id. The switchMap then stops following the LiveData returned for
     * the previous id.
     */
    override fun apply(participantId: Long): LiveData<Participant> =
        viewModel.participantsRepository.observeParticipant(participantId)
}
