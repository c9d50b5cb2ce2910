package app.settings.editprofile

import app.extensions.unwrapData

suspend fun SettingsEditProfileViewModel.updateCountry() {
    beforeAction()
    // Sends the three-letter ISO country code of the locale. A null locale throws before
    // afterAction runs.
    profileRepository.updateProfile(mapOf("country" to localeLive.value!!.isO3Country))
        .unwrapData()
        ?.let { loading.value = true }
    afterAction()
}
