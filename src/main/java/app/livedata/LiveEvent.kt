/*
 * Puts each observer behind a wrapper that has its own pending flag. setValue marks every wrapper
 * pending; a wrapper passes on a value only while its flag is set, and then clears the flag.
 * pendingObservers links callers' observers to their wrappers, so removing an observer finds the
 * wrapper that LiveData actually holds.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each observer gets a value only once, and only values set after it
 * started observing, so a new observer (after a configuration change) does not act on an old one.
 */
open class LiveEvent<T> : LiveData<T>() {

    /**
     * Only observers added through observe are tracked. observeForever is not overridden, so
     * observers added with it are not wrapped.
     */
    private val pendingObservers = mutableSetOf<PendingObserver<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val pending = PendingObserver(observer)
        // A new wrapper starts with pending set to false, so the current value, which LiveData
        // delivers when the observer starts, is swallowed.
        pendingObservers.add(pending)
        super.observe(owner, pending)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Callers hand in their own observer; its wrapper is what LiveData holds.
        val wrapper = pendingObservers.firstOrNull { it == observer || it.observer == observer }
        if (wrapper != null) {
            pendingObservers.remove(wrapper)
            super.removeObserver(wrapper)
        } else {
            super.removeObserver(observer)
        }
    }

    override fun setValue(value: T) {
        // Every wrapper is marked before dispatch. An observer that is inactive now gets the
        // latest value when it becomes active. postValue ends in setValue on the main thread, so
        // posted values are gated too.
        pendingObservers.forEach { it.pending = true }
        super.setValue(value)
    }

    private class PendingObserver<T>(val observer: Observer<T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}

/**
 * A [LiveEvent] its owner sets.
 */
class MutableLiveEvent<T> : LiveEvent<T>() {
    /**
     * Made public so the holder can emit values; both calls still go through the pending marking
     * in LiveEvent.
     */
    public override fun postValue(value: T) = super.postValue(value)

    public override fun setValue(value: T) = super.setValue(value)
}
