/*
 * Pairs a push token with its device string for JSON.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushToken(
    val token: String,
    val device: String
)
