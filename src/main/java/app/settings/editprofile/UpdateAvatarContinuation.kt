package app.settings.editprofile

import app.extensions.apiCall
import app.extensions.unwrapData
import app.repository.ProfileAvatarUpdate

/**
 * startLoading and stopLoading bracket the upload, and the unwrapped result is not used.
 */
suspend fun SettingsEditProfileViewModel.updateAvatar(avatarBytes: ByteArray) {
    startLoading()
    apiCall(ProfileAvatarUpdate(profileRepository, avatarBytes)).unwrapData()
    stopLoading()
}
