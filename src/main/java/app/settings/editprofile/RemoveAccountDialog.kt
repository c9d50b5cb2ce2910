/*
 * Deletes the profile through the main view model between startLoading and stopLoading, then pops
 * the back stack. Each step waits for the one before it.
 */
package app.settings.editprofile

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

class RemoveAccountDialog(
    private val fragment: SettingsEditProfileFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.startLoading()
        fragment.mainViewModel.deleteProfile()
        fragment.viewModel.stopLoading()
        fragment.navController.popBackStack()
    }
}
