package sportid

import network.AuthApi
import network.LocationApi
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppPreferences
import user.UserService
import nu.veldezo.sportid.data.model.User

/**
 * Shared holder of the config, API clients, local user store and analytics that each continuation
 * class reaches through its repository.
 */
class SportIdRepository(
    val configBridge: AppPreferences,
    val authService: AuthApi,
    val locationService: LocationApi,
    val userDao: UserService,
    val analytics: FirebaseAnalytics,
) {
    /**
     * Sets the analytics user id first, then writes the user to the local store.
     */
    suspend fun storeUser(user: User) {
        analytics.setUserId(user.id.toString())
        userDao.updateUser(user)
    }

    /**
     * The account service's v2 calls carry the app's identifier, so they are used when one is set.
     */
    fun isConfigEnabled(): Boolean = configBridge.appIdentifier().isNotEmpty()

    fun clearAnalyticsData() {
        analytics.resetAnalyticsData()
    }

    /**
     * Removes the stored user.
     */
    suspend fun deleteUser() {
        userDao.logout()
    }

    /** Uploads the account's picture (null removes it); the response keeps its headers. */
    suspend fun updateAvatar(avatar: ByteArray?) = network.sportIdApiCall(UpdateAvatarContinuation(avatar, this))

    /** Uploads the picture of location [imageId]. */
    suspend fun updateLocationImage(imageId: Long, imageBody: okhttp3.RequestBody) =
        network.sportIdApiCall(UpdateLocationImageContinuation(this, imageId, imageBody))
}
