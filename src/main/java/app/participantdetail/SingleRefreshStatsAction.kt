/*
 * Triggers a single stats recomputation from the view model's current participant.
 */
package app.participantdetail

class SingleRefreshStatsAction(
    private val viewModel: ParticipantDetailViewModel,
) {

    suspend operator fun invoke() {
        viewModel.refreshStats()
    }
}
