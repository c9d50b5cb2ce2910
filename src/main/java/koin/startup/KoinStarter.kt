/*
 * Keeps one KoinApp: start stores the configuration's app and refuses any later start.
 */
package koin.startup

import koin.app.KoinApp
import koin.config.KoinConfiguration
import org.koin.core.error.KoinAppAlreadyStartedException

/**
 * Starts the global Koin `KoinApp` context.
 */
object KoinStarter {
    private var koinApplication: KoinApp? = null

    fun start(configuration: KoinConfiguration) {
        // Any stored app makes this throw before anything is replaced.
        koinApplication?.let {
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
        val app = configuration.koinApp
        koinApplication = app
    }
}
