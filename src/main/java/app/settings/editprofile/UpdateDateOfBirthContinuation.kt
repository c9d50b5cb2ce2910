/*
 * Formats dateOfBirth as yyyy-MM-dd and sends it to updateProfile as date_of_birth, bracketed by
 * startLoading and stopLoading.
 */
package app.settings.editprofile

import app.extensions.unwrapData
import java.time.format.DateTimeFormatter

suspend fun SettingsEditProfileViewModel.updateDateOfBirth() {
    startLoading()
    profileRepository.updateProfile(mapOf("date_of_birth" to dateOfBirth.value!!.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))))
        .unwrapData()
        ?.let { _loading.value = true }
    stopLoading()
}
