package auth

import app.di2.SportIdKoinComponent
import session.SportIdSession as AppPreferences
import com.squareup.moshi.Moshi
import timber.log.Timber
import network.sportIdApiCall
import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.AuthToken
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sportid.SportIdRepository
import sportid.logoutV1
import sportid.logoutV2

/**
 * Logout is best effort: a missing token or a failed request only skips the server call, and local
 * data is still cleared.
 */
object SportId : SportIdKoinComponent {

    private val repository: SportIdRepository by inject()

    val moshi: Lazy<Moshi> = inject(named("sport_id"))

    /**
     * Logs the user out. If the client is set to log out from the backend, a request will be made detailed by the client.
     * Either way, the local analytics, database data and preferences data are deleted.
     */
    suspend fun logout(fromRepository: Boolean) {
        // Clear token from the server to notify that the client has logged out
        if (fromRepository) {
            // The stored token is saved as JSON
            val token = AppPreferences.defaultPreferences.getString("token", null)?.let {
                // A stored value that is not valid JSON for AuthToken leaves token null, which
                // skips the server logout.
                try {
                    AppPreferences.moshi.adapter(AuthToken::class.java).fromJson(it)
                } catch (exception: Exception) {
                    Timber.e(exception)
                    null
                }
            }
            if (token != null) {
                try {
                    // The config flag picks the V2 or V1 logout request; both receive the same
                    // access and refresh tokens.
                    val result = if (repository.isConfigEnabled()) {
                        sportIdApiCall { repository.logoutV2(token.token, token.refreshToken) }
                    } else {
                        sportIdApiCall { repository.logoutV1(token.token, token.refreshToken) }
                    }
                    // Only the outcome is logged; no status stops the local cleanup below.
                    when (result.status) {
                        Status.SUCCESS -> Timber.d("#LOGOUT# - Successful")
                        Status.ERROR ->
                            Timber.d("#LOGOUT#\n" + result.error?.message)
                        else -> Unit
                    }
                } catch (exception: Exception) {
                    // Exceptions from the request are logged and swallowed so the cleanup below
                    // still runs.
                    Timber.e(exception)
                }
            }
        }

        // Clear analytical storage
        repository.clearAnalyticsData()

        // Clear user data
        repository.deleteUser()

        // Clear all preferences
        AppPreferences.defaultPreferences.edit().clear().apply()

        // Clear all backup preferences
        AppPreferences.shouldBackupPreferences.edit().clear().apply()
    }
}
