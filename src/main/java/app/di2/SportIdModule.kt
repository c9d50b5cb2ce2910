package app.di2

import preferences.AppPreferences

/**
 * Registers the given preferences instance as a singleton, so every resolution returns that same
 * object.
 */
class SportIdModule(private val store: AppPreferences) : (bh.a_2) -> Unit {
    override fun invoke(module: bh.a_2) {
        module.single(createdAtStart = false, override = false) {
            store
        }
    }
}
