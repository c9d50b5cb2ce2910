package nu.veldezo.event_core

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * The app's main dependency container, started by the application; throws until it is started.
 */
fun koin(): Koin = GlobalContext.get()
