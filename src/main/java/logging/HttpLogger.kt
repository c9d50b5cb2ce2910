/*
 * The level is fixed once, when the logger is built, from the app's debuggable flag; each
 * intercept passes the chain to OkHttp's logging interceptor, which at NONE only proceeds. Lines
 * go to Timber under the tag OkHttp.
 */
package logging

import android.content.Context
import android.content.pm.ApplicationInfo
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Logs the event platform's requests and responses with their bodies, in debuggable builds only.
 */
class HttpLogger(context: Context) : Interceptor {
    private val delegate = HttpLoggingInterceptor { message -> Timber.tag("OkHttp").d(message) }.apply {
        level = if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
