/*
 * A closed set of outcomes, so a when over RegisterResult needs no else branch.
 */
package registration

/**
 * The outcome of a registration: signed in at once, or an account that waits for its e-mail
 * address to be validated (no token yet), carrying that address.
 */
sealed class RegisterResult {
    object WithoutEmail : RegisterResult()

    /**
     * email is nullable, so readers must also handle this result without an address.
     */
    class Email(@JvmField val email: String?) : RegisterResult()
}
