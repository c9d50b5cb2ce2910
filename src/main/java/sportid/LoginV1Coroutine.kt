/*
 * Logs in through the first login endpoint with a trimmed email and password.
 */
package sportid

import nu.veldezo.sportid.data.model.UserToken

suspend fun SportIdRepository.loginV1(email: String, password: String): UserToken {
    val userToken = authService.login(
        mapOf("email" to email.trim(), "password" to password.trim())
    )
    // Stores the returned user before handing the token back to the caller.
    storeUser(userToken.user)
    return userToken
}
