/*
 * A process-wide slot for one Logout; it is null until assigned, and a later assignment replaces
 * the earlier one.
 */
package auth

/**
 * Holds the logout the account authenticator runs when the server refuses a token refresh; the
 * session owner registers it at start-up.
 */
object LogoutRegistry {
    var instance: Logout? = null

    fun interface Logout {
        suspend fun logout()
    }
}
