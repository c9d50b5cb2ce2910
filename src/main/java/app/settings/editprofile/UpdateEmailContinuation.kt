package app.settings.editprofile

import app.extensions.unwrapData

suspend fun SettingsEditProfileViewModel.updateEmail() {
    beforeAction()
    // A null input throws, so afterAction is skipped.
    profileRepository.updateProfile(mapOf("email" to passwordInput.value!!))
        .unwrapData()
        ?.let { loading.value = true }
    afterAction()
}
