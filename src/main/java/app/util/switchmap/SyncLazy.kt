/*
 * Computes a lazy value at most once using double-checked locking: the volatile read is a
 * lock-free fast path, and the synchronized block checks again so only one thread runs the
 * initializer.
 */
package app.util.switchmap

import java.io.Serializable

class SyncLazy<T>(private var initializer: (() -> T)?) : Lazy<T>, Serializable {
    @Volatile
    private var stored: Any? = UninitializedValue

    override val value: T
        get() {
            val value1 = stored
            if (value1 !== UninitializedValue) {
                return value1 as T
            }
            // The second check is needed because another thread may store the value between the
            // first read and taking the monitor.
            return synchronized(this) {
                val value2 = stored
                if (value2 !== UninitializedValue) {
                    value2 as T
                } else {
                    val init = initializer!!
                    // If the initializer throws, stored stays uninitialized and the next access
                    // retries it.
                    val result = init()
                    stored = result
                    initializer = null
                    result
                }
            }
        }

    override fun isInitialized(): Boolean = stored !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
