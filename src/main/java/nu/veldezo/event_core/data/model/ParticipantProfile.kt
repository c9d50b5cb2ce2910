package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Contains basic participant profile info.
 */
@JsonClass(generateAdapter = true)
data class ParticipantProfile(
    val avatarUrl: String?,
    val isPrivate: Boolean
)
