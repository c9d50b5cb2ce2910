/*
 * Invoked with the launching scope, which it does not use; it suspends until storeFilter returns,
 * so the coroutine ends only after that call has finished.
 */
package eventfilter

import app.eventfilter.EventFilterViewModel
import app.eventfilter.storeFilter
import app.race.EventFilter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body the filter sheet's apply button launches: stores [filter] as the filter of
 * the events map. [completion] is unused (the launching code passes null).
 */
class SaveFilterTask(
    private val viewModel: EventFilterViewModel,
    private val filter: EventFilter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.storeFilter(filter)
    }
}
