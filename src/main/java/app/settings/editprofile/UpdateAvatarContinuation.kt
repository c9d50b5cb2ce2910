package app.settings.editprofile

import app.extensions.apiCall
import app.extensions.unwrapData

/**
 * beforeAction and afterAction bracket the upload, and the unwrapped result is not used.
 */
suspend fun SettingsEditProfileViewModel.updateAvatar(avatarBytes: ByteArray) {
    beforeAction()
    apiCall { profileRepository.uploadAvatar(avatarBytes) }.unwrapData()
    afterAction()
}
