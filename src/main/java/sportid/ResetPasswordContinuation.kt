/*
 * Requests a password reset for the untrimmed email, tagged with the app's identifier; nothing is
 * stored locally.
 */
package sportid

class ResetPasswordContinuation(
    private val repository: SportIdRepository,
    private val email: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.authService.requestPasswordReset(
            mapOf(
                "email" to email,
                "app" to repository.configBridge.appIdentifier()
            )
        )
    }
}
