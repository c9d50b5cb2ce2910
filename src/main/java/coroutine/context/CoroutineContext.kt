/*
 * Describes a key-indexed set of elements: get looks up by key, minusKey removes one, plus merges
 * two, and fold walks each element. An Element is a context holding only itself, so it answers get
 * and minusKey by comparing keys and folds with one call of the operation.
 */
package coroutine.context

interface CoroutineContext {
    operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E?
    fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext
    operator fun plus(context: CoroutineContext): CoroutineContext
    fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R

    interface Key<E : CoroutineContext.Element>

    interface Element : CoroutineContext {
        val key: CoroutineContext.Key<*>

        override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
            operation(initial, this)

        @Suppress("UNCHECKED_CAST")
        override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
            if (this.key == key) this as E else null

        override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this

        /**
         * Folds every element of the other context into this one through ContextCombiner, so on
         * duplicate keys the right-hand element wins.
         */
        override fun plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) this else context.fold(this, ContextCombiner)
    }
}
