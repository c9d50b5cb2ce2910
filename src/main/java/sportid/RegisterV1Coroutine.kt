/*
 * Registers an account, stores the user from the response and returns the token.
 */
package sportid

import nu.veldezo.sportid.data.model.UserToken

suspend fun SportIdRepository.registerV1(
    email: String,
    password: String,
    dob: String,
    country: String?,
    firstName: String,
    lastName: String
): UserToken {
    // Only email and password are trimmed; date of birth and names go as given, and country may be
    // null.
    val userToken = authService.register(
        mapOf(
            "email" to email.trim(),
            "password" to password.trim(),
            "date_of_birth" to dob,
            "country" to country,
            "first_name" to firstName,
            "last_name" to lastName
        )
    )
    storeUser(userToken.user)
    return userToken
}
