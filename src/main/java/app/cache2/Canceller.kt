/*
 * A single callback that CancellingSource invokes on a failed read or an undrained close.
 */
package app.cache2

interface Canceller {
    fun cancel()
}
