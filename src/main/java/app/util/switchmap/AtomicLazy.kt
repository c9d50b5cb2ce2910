/*
 * Computes a lazy value without locks: several first readers may each run the initializer, but a
 * compare-and-set on h stores only the first result, and every caller returns that stored value.
 */
package app.util.switchmap

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicLazy<T>(@Volatile private var initializer: (() -> T)?) : Lazy<T>, Serializable {

    @Volatile
    private var h: Any? = UninitializedValue

    companion object {
        /**
         * The updater finds the volatile field h by its name, so renaming h makes the companion
         * fail when it initializes.
         */
        private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            AtomicLazy::class.java, Any::class.java, "h"
        ) as AtomicReferenceFieldUpdater<AtomicLazy<*>, Any?>
    }

    override val value: T
        get() {
            val hh = h
            if (hh !== UninitializedValue) {
                return hh as T
            }
            val current = initializer
            if (current != null) {
                val invoked = current()
                // A thread that loses the race throws away its own result and reads the winner's
                // value below; the initializer is cleared only after the value is published.
                if (UPDATER.compareAndSet(this, UninitializedValue, invoked)) {
                    initializer = null
                    return invoked
                }
            }
            return h as T
        }

    override fun isInitialized(): Boolean = h !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
