/*
 * Pairs a result with the callback to run if cancellation occurs.
 */
package app.worker

private data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
