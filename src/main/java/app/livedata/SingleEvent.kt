/*
 * A MediatorLiveData with one shared pending flag. Setting a value raises the flag; the first
 * wrapped observer that receives the value lowers it, so later observers skip that value.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Hands each value on once, to the first observer that is active for it: an observer registered
 * again later (a screen's view recreated after the next screen, another activity) does not get the
 * last value again. Unlike [LiveEvent], a value set while no observer is active waits for the next.
 */
class SingleEvent<T> : MediatorLiveData<T>() {
    /**
     * Shared by all observers, unlike LiveEvent, where each observer has its own flag.
     */
    private var pending = false

    override fun setValue(value: T?) {
        pending = true
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // When an observer becomes active again, LiveData delivers the latest value once more; it
        // passes only if the flag is still up.
        super.observe(owner) { value ->
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}

/**
 * Turns any LiveData into a SingleEvent that copies each value of the source. The source is
 * observed only while the result has active observers.
 */
fun <T> LiveData<T>.singleEvent(): LiveData<T> = SingleEvent<T>().apply {
    addSource(this@singleEvent) { input -> value = input }
}
