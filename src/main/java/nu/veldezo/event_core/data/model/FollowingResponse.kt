/*
 * Followed participants plus an optional linked one; both fields fall back to their defaults when
 * absent.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowingResponse(
    val linkedParticipant: Participant? = null,
    val participants: List<Participant> = emptyList(),
)
