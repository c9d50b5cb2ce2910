/*
 * Runs the unlink request for the view model between beginAction and endAction. It sets the
 * navigation state to Unlinked only when the unwrapped result has data.
 */
package app.profile.startnumber

import app.extensions.apiCall
import app.extensions.unwrapData
import app.repository.ProfileUnlinkStartNumber

class UnlinkStartNumberCoroutine(private val viewModel: ProfileStartNumberViewModel) {
    suspend operator fun invoke() {
        viewModel.beginAction()

        val result = apiCall { ProfileUnlinkStartNumber(viewModel.profileRepository)() }

        if (result.unwrapData() != null) {
            viewModel.navigationState.value = ProfileStartNumberViewModel.NavigationState.Unlinked
        }

        viewModel.endAction()
    }
}
