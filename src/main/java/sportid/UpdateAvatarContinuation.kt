/*
 * Uploads the given bytes as the account avatar, or clears the avatar when none are given; either
 * way the Retrofit response for the user comes back.
 */
package sportid

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import nu.veldezo.sportid.data.model.User
import retrofit2.Response

class UpdateAvatarContinuation(
    private val avatar: ByteArray?,
    private val repository: SportIdRepository
) : suspend () -> Response<User> {
    override suspend fun invoke(): Response<User> {
        return if (avatar != null) {
            val avatarBody = avatar.toRequestBody("image/*".toMediaTypeOrNull())
            repository.authService.uploadAvatar(avatarBody)
        } else {
            // An empty avatar value removes the current avatar
            repository.authService.updateUserWithResponse(
                mapOf("avatar_base64" to "")
            )
        }
    }
}
