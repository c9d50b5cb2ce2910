package coroutine.context

/**
 * Adds an element to an accumulated context: an element with the same key is replaced,
 * and a [ContinuationInterceptor] in the context is kept as the last element.
 */
object ContextCombiner : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override operator fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        val left = acc.minusKey(element.key) /* drop any element with the same key */
        if (left === EmptyCoroutineContext) return element
        // Reached only when left still has elements besides the incoming one.
        val interceptor = left[ContinuationInterceptor]
            ?: return CombinedContext(left, element) /* no interceptor -- put it in the context */
        val leftLeft = left.minusKey(ContinuationInterceptor) /* remove interceptor from the left */
        // Putting the interceptor last keeps it at the outer end of the chain, so later additions
        // keep moving it there.
        return if (leftLeft === EmptyCoroutineContext) CombinedContext(element, interceptor)
        else CombinedContext(CombinedContext(leftLeft, element), interceptor)
    }
}
