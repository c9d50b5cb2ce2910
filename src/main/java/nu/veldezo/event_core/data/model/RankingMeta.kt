/*
 * Holds a nullable linked participant and a nullable link string.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingMeta(
    val linkedParticipant: Participant?,
    val linkedParticipantLink: String?,
)
