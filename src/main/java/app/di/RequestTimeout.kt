/*
 * An OkHttp interceptor that replaces the chain's connect, read and write timeouts for each call
 * it sees, then passes the request on unchanged.
 */
package app.di

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Gives each request the configured timeout, in seconds, to connect, read and write.
 */
class RequestTimeout(private val seconds: Long) : Interceptor {
    /**
     * seconds is narrowed to Int for the chain's API, so 30L becomes 30. The new timeouts apply to
     * this call from here onwards.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain
        .withConnectTimeout(seconds.toInt(), TimeUnit.SECONDS)
        .withReadTimeout(seconds.toInt(), TimeUnit.SECONDS)
        .withWriteTimeout(seconds.toInt(), TimeUnit.SECONDS)
        .proceed(chain.request())
}
