package app.settings.editprofile

import app.extensions.unwrapData

suspend fun SettingsEditProfileViewModel.updateRole() {
    beforeAction()
    // Unlike the other updates, no !! is used here, so a null role reaches updateRole.
    profileRepository.updateRole(roleLive.value)
        .unwrapData()
        ?.let { loading.value = true }
    afterAction()
}
