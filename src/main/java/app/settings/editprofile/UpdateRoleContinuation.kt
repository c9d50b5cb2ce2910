/*
 * Passes roleLive's current value to updateRole without a null check, bracketed by startLoading
 * and stopLoading.
 */
package app.settings.editprofile

import app.extensions.unwrapData

suspend fun SettingsEditProfileViewModel.updateRole() {
    startLoading()
    profileRepository.updateRole(roleLive.value)
        .unwrapData()
        ?.let { _loading.value = true }
    stopLoading()
}
