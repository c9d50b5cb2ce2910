/*
 * Registers an account through the v2 call when invoked: email and password are trimmed, the other
 * fields are sent as given (country may be null), and the app's identifier is added to the
 * request.
 */
package sportid

import nu.veldezo.sportid.data.model.UserToken

class RegisterV2Continuation(
    private val repository: SportIdRepository,
    private val email: String,
    private val password: String,
    private val dateOfBirth: String,
    private val country: String?,
    private val firstName: String,
    private val lastName: String
) : suspend () -> UserToken {
    override suspend fun invoke(): UserToken {
        val response = repository.authService.registerV2(
            mapOf(
                "email" to email.trim(),
                "password" to password.trim(),
                "date_of_birth" to dateOfBirth,
                "country" to country,
                "first_name" to firstName,
                "last_name" to lastName,
                "app" to repository.configBridge.appIdentifier()
            )
        )
        // The returned user is saved locally and set as the analytics user id before the token is
        // returned.
        repository.storeUser(response.user)
        return response
    }
}
