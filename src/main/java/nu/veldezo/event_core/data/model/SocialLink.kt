/*
 * Holds a link with a required name and url and an optional icon.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialLink(
    val icon: Icon?,
    val name: String,
    val url: String,
)
