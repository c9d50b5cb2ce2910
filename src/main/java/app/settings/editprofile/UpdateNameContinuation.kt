/*
 * Sends nameInput and emailInput as first_name and last_name in one updateProfile call, bracketed
 * by startLoading and stopLoading.
 */
package app.settings.editprofile

import app.extensions.unwrapData

suspend fun SettingsEditProfileViewModel.updateName() {
    startLoading()
    profileRepository.updateProfile(mapOf("first_name" to nameInput.value!!, "last_name" to emailInput.value!!))
        .unwrapData()
        ?.let { _loading.value = true }
    stopLoading()
}
