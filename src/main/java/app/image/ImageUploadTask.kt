/*
 * Uploads image bytes for the view model's target, either a location image or the user's avatar,
 * between prepareAction and finishAction. In either branch, a successful upload sets isProcessing
 * to true. A failed location upload sets an error string resource, while a failed avatar upload
 * sets nothing. For the account, a header in the response may carry a new access token that
 * replaces the stored one.
 */
package app.image

import app.extensions.unwrapData
import nl.meetmijntijd.greatrun.R
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.Location
import nu.veldezo.sportid.image.ImageViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import nu.veldezo.sportid.data.model.User
import retrofit2.Response
import session.SportIdSession as AppPreferences

suspend fun uploadImage(v: ImageViewModel, imageBytes: ByteArray) {
    v.prepareAction()

    when (v.type) {
        ImageViewModel.Type.LOCATION -> {

            val requestBody = imageBytes.toRequestBody("image/*".toMediaTypeOrNull())
            val result = v.sportIdRepository.updateLocationImage(
                v.typeId,
                requestBody
            )

            val data = result.unwrapData<Location>()

            if (data != null)
                v.isProcessing.value = true
            else
                v.errorResId.value = R.string.upload_image_error_failure

        }
        ImageViewModel.Type.ACCOUNT -> {

            val result = v.sportIdRepository.updateAvatar(imageBytes)

            // The avatar result unwraps to the whole Response so that its headers can be read
            // below.
            val data = result.unwrapData<Response<User>>()

            if (data != null) {

                // A new access token may come back in this header; the stored refresh token is kept
                val authToken = data.headers()["X-SPORT-ID"]

                // The token is only replaced when one is already stored, since its refresh token
                // is reused; with none stored, the header value is dropped.
                if (authToken != null) {
                    val oldToken = AppPreferences.authToken
                    if (oldToken != null)
                        AppPreferences.authToken = AuthToken(authToken, oldToken.refreshToken)
                }

                v.isProcessing.value = true
            }
        }
    }

    v.finishAction()
}
