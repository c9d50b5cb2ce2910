package app.model

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A selfie to share with the current event: the JPEG image and whether the event may use it.
 */
class SelfieRequest(
    private val allowEventUse: Boolean,
    private val imageBytes: ByteArray,
) {
    /** The multipart parts of the upload. */
    val parts: List<MultipartBody.Part>
        get() = listOf(
            MultipartBody.Part.createFormData("allow_event_use", allowEventUse.toString()),
            MultipartBody.Part.createFormData("image", "selfie.jpg", imageBytes.toRequestBody("image/jpeg".toMediaType())),
        )
}
