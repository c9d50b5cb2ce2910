/*
 * Sponsor entry: imageUrl is required, while name, category and url may be null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sponsor(
    val name: String?,
    val category: String?,
    val imageUrl: String,
    val url: String?,
)
