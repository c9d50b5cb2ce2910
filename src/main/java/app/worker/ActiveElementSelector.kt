/*
 * Casts a context element to a dispatcher, giving null when it is not one.
 */
package app.worker

import coroutine.context.CoroutineContext

object ActiveElementSelector : (CoroutineContext.Element) -> CoroutineDispatcher? {
    override fun invoke(element: CoroutineContext.Element): CoroutineDispatcher? = element as? CoroutineDispatcher
}
