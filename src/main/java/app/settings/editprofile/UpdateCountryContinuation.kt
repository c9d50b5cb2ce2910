/*
 * Sends localeLive's ISO3 country code to updateProfile, bracketed by startLoading and
 * stopLoading; localeLive must be non-null.
 */
package app.settings.editprofile

import app.extensions.unwrapData

suspend fun SettingsEditProfileViewModel.updateCountry() {
    startLoading()
    profileRepository.updateProfile(mapOf("country" to localeLive.value!!.isO3Country))
        .unwrapData()
        ?.let { _loading.value = true }
    stopLoading()
}
