/*
 * Reads the scheduler switch from a system property once, merges a scope's context with an added
 * one, and saves thread-context state on the nearest undispatched caller frame.
 */
package app.worker

import coroutine.context.Continuation
import coroutine.context.ContinuationInterceptor
import coroutine.context.CoroutineContext
import frames.CoroutineStackFrame
import properties.ArrayUtils

object CoroutineSettings {
    /**
     * Unset, empty or "on" enables it, "off" disables it, and any other value throws
     * IllegalStateException when the object is first used.
     */
    val useScheduler: Boolean = when (val value = ArrayUtils.getSystemProperty("kotlinx.coroutines.scheduler")) {
        null, "", "on" -> true
        "off" -> false
        else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$value'")
    }

    public fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
        val combined = scope.coroutineContext + context
        // Entries in context override the scope's; Dispatchers.Default is added only when no
        // interceptor is present.
        return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
            combined + Dispatchers.Default else combined
    }

    internal fun Continuation<*>.updateThreadContext(context: CoroutineContext, value: Any?): UndispatchedCoroutine<*>? {
        if (this !is CoroutineStackFrame) return null
        if (context[ThreadContextElement] == null) return null

        // Walk up the caller frames to the first undispatched coroutine; a dispatched one ends the search
        var frame: CoroutineStackFrame = this
        var undispatched: UndispatchedCoroutine<*>? = null
        // If this frame is itself a DispatchedContinuation the loop never runs; a frame without a
        // caller also ends it, leaving null.
        while (frame !is DispatchedContinuation<*>) {
            frame = frame.callerFrame ?: break
            if (frame is UndispatchedCoroutine<*>) {
                undispatched = frame
                break
            }
        }
        undispatched?.also { uCont ->
            uCont.savedContext = context
            uCont.savedValue = value
        }
        return undispatched
    }
}
