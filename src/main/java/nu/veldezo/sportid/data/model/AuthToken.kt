/*
 * Pairs a token with its refreshToken, both non-null Strings, for Moshi.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthToken(
    val token: String,
    val refreshToken: String
)
