package app.di2

import vg.a_2

/**
 * Holds the Koin application used by SportIdKoinComponent; it stays null until something assigns
 * it.
 */
object SportIdKoinContext {
    var koinApplication: a_2? = null
}
