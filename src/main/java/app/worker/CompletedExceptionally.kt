/*
 * Records the throwable a computation ended with, plus an atomically stored handled flag that
 * starts at the constructor's value.
 */
package app.worker

import kotlinx.atomicfu.atomic

public open class CompletedExceptionally(
    @JvmField public val cause: Throwable,
    handled: Boolean = false
) {
    private val _handled = atomic(handled)
    public val isHandled: Boolean get() = _handled.value

    override fun toString(): String = "${this::class.java.simpleName}[$cause]"
}
