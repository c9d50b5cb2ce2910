package app.di2

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Koin component that resolves Koin from [SportIdKoinContext] instead of the global context.
 */
interface SportIdKoinComponent : KoinComponent {
    /**
     * Fails fast until koinApplication is assigned; the global Koin context is never consulted as
     * a fallback.
     */
    override fun getKoin(): Koin {
        val localKoin = SportIdKoinContext.koinApplication
            ?: throw IllegalStateException("SportIdKoinContext not initialized, initialize has not been called yet")
        return localKoin.koin
    }
}
