/*
 * Asks the participants repository to retrieve one participant by id and passes the result to
 * unwrapData, whose return value is discarded.
 */
package app.participantdetail

import app.extensions.unwrapData

class RetrieveParticipantAction(
    private val viewModel: ParticipantDetailViewModel,
    private val participantId: Long,
) {

    suspend operator fun invoke() {
        val result =
            viewModel.participantsRepository.retrieveParticipant(participantId)

        result.unwrapData()
    }

}
