/*
 * Sends the passwordInput value to updateProfile as the email field, bracketed by startLoading and
 * stopLoading.
 */
package app.settings.editprofile

import app.extensions.unwrapData

suspend fun SettingsEditProfileViewModel.updateEmail() {
    startLoading()
    profileRepository.updateProfile(mapOf("email" to passwordInput.value!!))
        .unwrapData()
        ?.let { _loading.value = true }
    stopLoading()
}
