/*
 * Tests the account service through TestBackends in three ways: logins through the repository, raw
 * OkHttp calls that reveal the headers the interceptor added, and Retrofit calls that make the
 * authenticator refresh a token. Token state lives in SportIdSession's shared preferences, and
 * storeToken writes it before the call whose behaviour depends on it. tearDown stops the server
 * and clears LogoutRegistry.instance, which is global and would otherwise carry a logout hook into
 * later tests.
 */
package network

import android.app.Application
import android.os.Build
import auth.LogoutRegistry
import java.util.Locale
import kotlinx.coroutines.runBlocking
import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.AuthToken
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import session.SportIdSession
import session.saveToken
import sportid.loginV1

/**
 * The account service through the app's own repository and client: login, the headers the
 * interceptor adds, and the authenticator's token refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportIdAuthTest {
    private val backends = TestBackends(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        backends.stop()
        LogoutRegistry.instance = null
    }

    /**
     * saveToken writes the token and commit saves it synchronously, so the very next request's
     * interceptor reads it. Passing null leaves no token, which the last test relies on.
     */
    private fun storeToken(token: AuthToken?) = SportIdSession.defaultPreferences.edit().apply { saveToken(token) }.commit()

    @Test
    fun loginIsRefusedThenAccepted() = runBlocking {
        val repository = backends.sportIdRepository
        // sportIdApiCall turns the call into a result with status, error and data, so a refused
        // login is checked rather than caught.
        val refused = sportIdApiCall { repository.loginV1("sam.runner@example.com", "wrong") }
        assertEquals(Status.ERROR, refused.status)
        // A refused login comes back as HTTP 422, with messages keyed by the name of the field
        // they concern.
        assertEquals(422, refused.error!!.status)
        assertEquals(listOf("The password is incorrect."), refused.error!!.errors!!["password"])
        // Nothing reaches the UserService when the login is refused.
        assertTrue(backends.storedUsers.isEmpty())

        // Surrounding spaces are trimmed before sending; the user is stored.
        val accepted = sportIdApiCall { repository.loginV1(" sam.runner@example.com ", "Sunrise2024 ") }
        assertEquals(Status.SUCCESS, accepted.status)
        assertEquals("sam.runner@example.com", backends.storedUsers.single().email)
        assertTrue(accepted.data!!.apiToken!!.token.isNotEmpty())
    }

    @Test
    fun interceptorSendsVersionLanguageAndTheBestToken() {
        fun sentHeaders(): okhttp3.Headers {
            val call = backends.client.newCall(Request.Builder().url(backends.server.eventBaseUrl() + "countries").build())
            // The request read back from the response is the one after the interceptors ran, so
            // its headers include those the interceptor added.
            return call.execute().use { it.request.headers }
        }
        // The interceptor reads the device identifier from the backup preferences under
        // unique_identifier.
        SportIdSession.shouldBackupPreferences.edit().putString("unique_identifier", "device-7").commit()
        var headers = sentHeaders()
        assertEquals("application/json", headers["Accept"])
        // Accept-Language follows the language code of the default locale.
        assertEquals(Locale.getDefault().language, headers["Accept-Language"])
        // The build's identifier names the version headers.
        assertEquals("43223", headers["X-great_run_app-Version-Code"])
        assertEquals("6.0.2", headers["X-great_run_app-Version-Name"])
        assertEquals("Android (API level ${Build.VERSION.SDK_INT})", headers["X-great_run_app-Operating-System"])
        // Without an account token the device's identifier is the bearer.
        assertEquals("Bearer device-7", headers["Authorization"])

        // Once a token is stored, its access token replaces the device identifier as the bearer.
        storeToken(AuthToken("access-1", "refresh-1"))
        headers = sentHeaders()
        assertEquals("Bearer access-1", headers["Authorization"])
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndARefusedRefreshLogsOut() = runBlocking {
        // A real login gives a token pair the server accepts. expireAccessTokens then makes the
        // server answer 401 to that access token.
        val login = backends.authApi.login(mapOf("email" to "sam.runner@example.com", "password" to "Sunrise2024"))
        storeToken(login.apiToken)
        backends.server.expireAccessTokens()

        // The 401 makes the authenticator refresh, store the new token and repeat the call.
        val user = backends.authApi.updateUser(mapOf("first_name" to "Samuel"))
        assertEquals("Samuel", user.firstName)
        // The authenticator stored the refreshed token, so the session now holds a different
        // access token.
        val refreshed = SportIdSession.getToken()!!
        assertNotEquals(login.apiToken!!.token, refreshed.token)

        // A refresh the server refuses hands over to the registered logout.
        var loggedOut = false
        // The authenticator ends the session through this registered hook. Here the hook records
        // that it ran and clears the token.
        LogoutRegistry.instance = LogoutRegistry.Logout {
            loggedOut = true
            storeToken(null)
        }
        // The access token is kept but the refresh token is unknown to the server, so the refresh
        // after the next 401 is refused.
        storeToken(AuthToken(refreshed.token, "unknown-refresh-token"))
        backends.server.expireAccessTokens()
        val failure = runCatching { backends.authApi.updateUser(mapOf("first_name" to "Sam")) }.exceptionOrNull()
        // After the hook runs, the caller gets the 401 as an HttpException.
        assertEquals(401, (failure as HttpException).code())
        assertTrue(loggedOut)

        // Not logged in: the authenticator gives the 401 straight back.
        storeToken(null)
        assertNull(SportIdSession.getToken())
        // With no stored token no refresh is tried, and the 401 reaches the caller.
        assertEquals(401, (runCatching { backends.authApi.updateUser(mapOf()) }.exceptionOrNull() as HttpException).code())
    }
}
