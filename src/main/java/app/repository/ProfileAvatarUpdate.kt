/*
 * Uploads the avatar bytes as an image request body, to the event-specific endpoint when a current
 * event is set and to the general endpoint otherwise. The returned profile is then saved through
 * the repository and returned.
 */
package app.repository

import app.theme.EventColors
import nu.veldezo.event_core.data.model.Profile
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileAvatarUpdate(
    private val repository: ProfileRepository,
    private val avatarBytes: ByteArray
) : suspend () -> Profile {
    override suspend fun invoke(): Profile {
        // Read once, so the null check and the id use the same event.
        val event = EventColors.currentEvent
        // Offset 0 and length avatarBytes.size send the whole array.
        return (if (event == null) repository.profileService.uploadAvatar(avatarBytes.toRequestBody(
            "image/*".toMediaTypeOrNull(), 0, avatarBytes.size
        )) else repository.profileService.uploadEventAvatar(
            avatarBytes.toRequestBody(
                "image/*".toMediaTypeOrNull(), 0, avatarBytes.size
            ), event.id
        ))
            .also {
                repository.save(it)
            }
    }
}
