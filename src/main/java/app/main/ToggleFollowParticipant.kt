/*
 * Runs as a suspending action on a MainViewModel. When the participant is currently followed it is
 * unfollowed, otherwise it is followed. The participant's id goes to the participants repository,
 * and participantEvents is updated only when the response carries data.
 */
package app.main

import app.extensions.unwrapData
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant

class ToggleFollowParticipant(
    private val viewModel: MainViewModel,
    private val participant: Participant
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = when (participant.isFollowing) {
            true -> viewModel.participantsRepository.unfollowParticipant(participant.participantId)
            false -> viewModel.participantsRepository.followParticipant(participant.participantId, null)
        }
        response.unwrapData()?.let { viewModel.participantEvents.setValue(it) }
    }
}
