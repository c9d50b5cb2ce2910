/*
 * Wraps an observer so that null values are dropped or replaced before they reach it.
 */
package app.extensions

import androidx.lifecycle.Observer

/**
 * The observer that observe and observeBoolean register: kind 0 hands on only non-null values,
 * kind 1 (Boolean live data) hands on null as false.
 */
class ObserverWrapper<T>(private val observer: Observer<in T>, private val kind: Int) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T?) {
        when {
            value != null -> observer.onChanged(value)
            // Any other kind drops null. The cast is unchecked, so kind 1 must only wrap observers
            // of Boolean.
            kind == 1 -> observer.onChanged(false as T)
        }
    }
}
