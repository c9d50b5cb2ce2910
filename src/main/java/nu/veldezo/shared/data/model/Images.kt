/*
 * Image URLs read from JSON and Parcelable; the JSON key 280x280 maps to x280, and both may be
 * null.
 */
package nu.veldezo.shared.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
@Parcelize
data class Images(
    val thumbnail: String?,
    @Json(name = "280x280")
    val x280: String?,
) : Parcelable
