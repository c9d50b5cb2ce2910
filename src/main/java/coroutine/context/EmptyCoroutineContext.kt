/*
 * Serves as the context with no elements: lookups return null, folding returns the initial value,
 * removing a key changes nothing, and adding a context returns that context.
 */
package coroutine.context

import java.io.Serializable

object EmptyCoroutineContext : Serializable,
    CoroutineContext {

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
