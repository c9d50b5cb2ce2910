/*
 * Sends genderLive's key to updateProfile as the gender field, bracketed by startLoading and
 * stopLoading.
 */
package app.settings.editprofile

import app.extensions.unwrapData

suspend fun SettingsEditProfileViewModel.updateGender() {
    startLoading()
    profileRepository.updateProfile(mapOf("gender" to genderLive.value!!.key))
        .unwrapData()
        ?.let { _loading.value = true }
    stopLoading()
}
