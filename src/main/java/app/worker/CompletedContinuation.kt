/*
 * Bundles a continuation's result with optional cancellation handlers, a resume marker and a
 * cancel cause, each defaulting to null.
 */
package app.worker

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
