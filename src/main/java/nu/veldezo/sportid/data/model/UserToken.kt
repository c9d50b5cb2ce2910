/*
 * Pairs a user with an optional auth token for Moshi JSON mapping.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserToken(
    val apiToken: AuthToken?,
    val user: User
)
