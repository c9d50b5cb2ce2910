/*
 * Runs the wrapped callback at most once: invoke delegates to handleCancel, which calls it only
 * when the atomic flag swaps from 0 to 1.
 */
package app.worker

import kotlinx.atomicfu.atomic

private class OnceCancelHandler(
    private val handler: (cause: Throwable?) -> Unit
) : CancelHandlerBase() {
    private val _invoked = atomic(0)

    override fun invoke(cause: Throwable?) {
        handleCancel(cause)
    }

    override fun handleCancel(cause: Throwable?) {
        if (_invoked.compareAndSet(0, 1)) handler(cause)
    }
}
