package app.di2

import wg.a_2

/**
 * Koin component that resolves Koin from [SportIdKoinContext] instead of the global context.
 */
interface SportIdKoinComponent : a_2 {
    /**
     * Fails fast until koinApplication is assigned; the global Koin context is never consulted as
     * a fallback.
     */
    override fun a(): s.a_2 {
        val localKoin = SportIdKoinContext.koinApplication
            ?: throw IllegalStateException("SportIdKoinContext not initialized, initialize has not been called yet")
        return localKoin.a
    }
}
