/*
 * Invoked on a Koin module, registers the given AppPreferences as a singleton.
 */
package app.di2

import config.AppPreferences
import org.koin.core.module.Module

class SportIdModule(private val store: AppPreferences) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single {
            store
        }
    }
}
