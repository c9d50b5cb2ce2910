package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass

/**
 * Moshi builds the adapter for this class; api_token may be absent or null, user must be present.
 */
@JsonClass(generateAdapter = true)
data class UserToken(
    val api_token: AuthToken?,
    val user: User
)
