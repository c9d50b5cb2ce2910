/*
 * Sends startNumberInput as old_password and roleInput as new_password in one updateProfile call;
 * both values must be non-null.
 */
package app.settings.editprofile

import app.extensions.unwrapData

suspend fun SettingsEditProfileViewModel.updatePassword() {
    startLoading()
    profileRepository.updateProfile(mapOf("old_password" to startNumberInput.value!!, "new_password" to roleInput.value!!))
        .unwrapData()
        ?.let { _loading.value = true }
    stopLoading()
}
