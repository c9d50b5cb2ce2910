/*
 * Updates the privacy flag, keeping the loading state on through a 200 ms delay and the repository
 * call.
 */
package app.settings

import kotlinx.coroutines.delay

internal suspend fun SettingsViewModel.updateIsPrivate(isPrivate: Boolean) {
    showLoading()
    delay(200)
    val result = profileRepository.updatePrivacy(isPrivate, null)
    refreshProfileOnSuccess(result)
    hideLoading()
}
