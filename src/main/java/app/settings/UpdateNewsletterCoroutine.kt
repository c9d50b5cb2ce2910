/*
 * Updates the newsletter opt-in; the view model imports it as sendNewsletter because its own
 * method has the same name.
 */
package app.settings

import kotlinx.coroutines.delay

internal suspend fun SettingsViewModel.updateNewsletter(newsletter: Boolean) {
    showLoading()
    delay(200)
    val result = profileRepository.updateNewsletter(newsletter)
    refreshProfileOnSuccess(result)
    hideLoading()
}
