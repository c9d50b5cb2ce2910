/*
 * Builds the OkHttpClient, taking its timeout from ConfigBridge. Interceptors run in the order
 * they are added, so HttpLogger sees each request after SportIdInterceptor and any timeout
 * interceptor have handled it.
 */
package app.di

import org.koin.core.definition.Definition
import app.util.resolveApplication
import config.ConfigBridge
import logging.HttpLogger
import network.SportIdAuthenticator
import network.SportIdInterceptor
import okhttp3.OkHttpClient

/**
 * When getTimeout returns null, no timeout interceptor is added. OkHttp only asks the
 * authenticator after a 401 response.
 */
val HttpClientDefinition: Definition<OkHttpClient> = {
    val app = resolveApplication(this)
    val configBridge = get<ConfigBridge>()
    val timeout = configBridge.getTimeout()

    OkHttpClient.Builder().run {
        // Authentication
        this.addInterceptor(SportIdInterceptor())

        // Timeout from config
        timeout?.let { this.addInterceptor(RequestTimeout(it.toLong())) }

        // Logging
        this.addInterceptor(HttpLogger(app))

        // Authentication
        this.authenticator(SportIdAuthenticator())

        // Build
        this.build()
    }
}
