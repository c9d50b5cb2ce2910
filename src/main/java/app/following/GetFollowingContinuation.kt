/*
 * Fetches the following list from the repository between the view model's startLoading and
 * stopLoading calls, discarding the unwrapped result.
 */
package app.following

import app.extensions.unwrapData

class GetFollowingContinuation(private val viewModel: FollowingViewModel) {
    suspend operator fun invoke() {
        viewModel.startLoading()
        viewModel.participantsRepository.retrieveFollowing().unwrapData()
        viewModel.stopLoading()
    }
}
