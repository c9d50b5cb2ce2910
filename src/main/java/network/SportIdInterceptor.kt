/*
 * Adds JSON, language, app version and operating system headers to each outgoing request, then an
 * Authorization bearer header. The token is read from the JSON stored under "token" in the
 * session's default preferences. When that is absent, the stored unique identifier is sent as the
 * bearer value. With neither, no Authorization header is added.
 */
package network

import android.os.Build
import app.di2.SportIdKoinComponent
import config.AppPreferences
import nu.veldezo.sportid.data.model.AuthToken
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.inject
import session.SportIdSession
import java.util.Locale

class SportIdInterceptor : Interceptor, SportIdKoinComponent {

    private val configLazy: AppPreferences by inject()
    /**
     * Read once on first use, so the header names built from it stay fixed for this interceptor's
     * lifetime.
     */
    private val platformNameLazy: String by lazy { configBridge.platformName }
    private val configBridge: AppPreferences
        get() = configLazy
    private val platformName: String
        get() = platformNameLazy

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()

        request.method(original.method, original.body)
        request.header("Accept", "application/json")
        // Falls back to the device locale's language when no language is configured.
        request.header("Accept-Language", configBridge.language ?: Locale.getDefault().language)

        request.header("X-$platformName-Version-Code", configBridge.versionCode.toString())
        request.header("X-$platformName-Version-Name", configBridge.versionName)
        request.header("X-$platformName-Operating-System", "Android (API level ${Build.VERSION.SDK_INT})")

        // Get current token
        val currentToken = SportIdSession.defaultPreferences.getString("token", null)?.let { tokenJson ->
            SportIdSession.moshi.adapter(AuthToken::class.java).fromJson(tokenJson)
        }

        // Set Authorization header
        val token = currentToken?.token ?: SportIdSession.shouldBackupPreferences.getString("unique_identifier", null)
        token?.let {
            request.header("Authorization", "Bearer $it")
        }

        return chain.proceed(request.build())
    }
}
