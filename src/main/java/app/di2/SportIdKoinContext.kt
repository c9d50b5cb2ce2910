/*
 * Holds the KoinApplication that SportIdKoinComponent resolves; null until assigned.
 */
package app.di2

import org.koin.core.KoinApplication

object SportIdKoinContext {
    var koinApplication: KoinApplication? = null
}
