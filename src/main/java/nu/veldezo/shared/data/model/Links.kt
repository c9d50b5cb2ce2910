/*
 * Next and previous page URLs; either may be null.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
    val next: String?,
    val previous: String?,
)
