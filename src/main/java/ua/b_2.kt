/*
 * Abstract generic base holding one volatile field.
 */
package ua

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class b_2<E> {
    /**
     * newUpdater needs a volatile field with this name and an Object type, or class initialization
     * fails.
     */
    @Volatile
    private var onCloseHandler: Any? = null

    override fun toString(): String {
        ba.f_2.m(this)
        throw NullPointerException()
    }

    companion object {
        init {
            AtomicReferenceFieldUpdater.newUpdater(b_2::class.java, Any::class.java, "onCloseHandler")
        }
    }
}
