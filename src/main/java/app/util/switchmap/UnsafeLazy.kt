/*
 * Computes a lazy value on first access with no locking or volatile field, so concurrent first
 * readers may each run the initializer.
 */
package app.util.switchmap

import java.io.Serializable

class UnsafeLazy<T>(private var initializer: (() -> T)?) : Lazy<T>, Serializable {

    private var stored: Any? = UninitializedValue

    override val value: T
        get() {
            if (stored === UninitializedValue) {
                // If the initializer throws, it is not cleared, so the next access calls it again.
                val init = initializer!!
                stored = init()
                initializer = null
            }
            return stored as T
        }

    override fun isInitialized(): Boolean = stored !== UninitializedValue

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
