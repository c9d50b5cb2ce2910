/*
 * Holds a profile id and an optional pin for JSON.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileQr(
    val id: Long,
    val pin: String?
)
