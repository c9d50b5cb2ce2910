/*
 * Changes the password by sending the trimmed old and new passwords to the user update call, then
 * stores the returned user locally and in analytics before returning it.
 */
package sportid

import nu.veldezo.sportid.data.model.User

class UpdatePasswordContinuation(
    private val repository: SportIdRepository,
    private val oldPassword: String,
    private val newPassword: String
) : suspend () -> User {
    override suspend fun invoke(): User {
        val user = repository.authService.updateUser(
            mapOf(
                "old_password" to oldPassword.trim(),
                "new_password" to newPassword.trim()
            )
        )
        repository.storeUser(user)
        return user
    }
}
