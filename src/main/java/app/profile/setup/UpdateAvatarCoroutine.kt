/*
 * Sends image bytes as a profile avatar update, between beginAction and endAction calls.
 */
package app.profile.setup

import app.extensions.apiCall
import app.extensions.unwrapData
import app.repository.ProfileAvatarUpdate

suspend fun ProfileSetupViewModel.updateAvatar(imageBytes: ByteArray) {
    beginAction()

    apiCall(ProfileAvatarUpdate(profileRepository, imageBytes)).unwrapData()

    endAction()
}
