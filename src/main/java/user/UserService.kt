package user

import nu.veldezo.sportid.data.model.User

/**
 * Account actions; both suspend, so callers need a coroutine scope.
 */
interface UserService {
    suspend fun logout()
    suspend fun updateUser(user: User)
}
