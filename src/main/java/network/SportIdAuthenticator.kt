package network

import app.di2.SportIdKoinComponent
import app.extensions.editPreferences
import auth.LogoutRegistry
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import sportid.SportIdRepository
import nu.veldezo.sportid.data.model.AuthToken
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.inject
import session.SportIdSession
import session.saveToken

/**
 * Handles the case where there was an unauthorized response.
 */
class SportIdAuthenticator : Authenticator, SportIdKoinComponent {

    private val authServiceLazy: SportIdRepository by inject()

    /**
     * Synchronized so concurrent 401s refresh once; later callers see the token already changed
     * and only retry with it.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Only when logged in with SportID
        if (SportIdSession.isLoggedIn()) {
            // Get the request from the response (The request of the unauthorized API call)
            val request = response.request

            // Get current token stored in the header of the unauthorized request
            val oldToken = request.header("Authorization")
                ?.removePrefix("Bearer")
                ?.trim()

            // Check if we need to refresh the token or that it was already changed
            if (oldToken != null && oldToken == SportIdSession.getToken()?.token) {
                // Old token is still the same as the current active token
                Timber.d("AUTHENTICATOR: Tokens match, start refresh")
                doRefresh()
            }

            // Replace the token with the new token
            return request.newBuilder().apply {
                // Replace token if was supplied with the supplied token.
                SportIdSession.getToken()?.token?.let { newToken ->
                    val bearerToken = "Bearer $newToken"
                    header("Authorization", bearerToken)
                }
            }.build()
        } else {
            Timber.d("AUTHENTICATOR: Not logged in with SportID")
        }

        // Returning null tells OkHttp to give up and hand the 401 response to the caller.
        return null
    }

    private fun doRefresh() {
        // Reads the persisted token rather than the session copy, since the refresh token comes
        // from storage.
        val storedToken = SportIdSession.defaultPreferences.getString("token", null)?.let { tokenJson ->
            SportIdSession.moshi.adapter(AuthToken::class.java).fromJson(tokenJson)
        }

        storedToken?.let { token ->
            val response = authServiceLazy.authService.refreshToken(
                mapOf(
                    "token" to token.token,
                    "refresh_token" to token.refreshToken
                )
            ).execute()

            response.let {
                if (it.isSuccessful) {
                    Timber.d("AUTHENTICATOR: Refresh succeeded")
                    // A successful response with no body saves null as the token.
                    val newToken = it.body()?.apiToken

                    // Save the new token
                    SportIdSession.defaultPreferences.editPreferences(true) {
                        it.saveToken(newToken)
                    }
                } else {
                    Timber.d("AUTHENTICATOR: Refresh failed, logging out")
                    // The authenticator runs off the main thread and must return synchronously, so
                    // the suspending logout is blocked on here.
                    runBlocking {
                        LogoutRegistry.instance?.logout()
                    }
                }
            }
        }
    }
}
