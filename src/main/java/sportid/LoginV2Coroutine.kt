package sportid

import nu.veldezo.sportid.data.model.UserToken

/**
 * Logs in through the second login endpoint with a trimmed email and password.
 */
suspend fun SportIdRepository.loginV2(email: String, password: String): UserToken {
    val userToken = authService.loginV2(
        mapOf("email" to email.trim(), "password" to password.trim())
    )
    // Stores the returned user before handing the token back to the caller.
    storeUser(userToken.user)
    return userToken
}
