/*
 * A coroutine scope whose context is always empty, with no dispatcher or job.
 */
package app.worker

import coroutine.context.CoroutineContext
import coroutine.context.EmptyCoroutineContext

object ContextProvider : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext

}
