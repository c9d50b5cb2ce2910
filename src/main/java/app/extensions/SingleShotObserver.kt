/*
 * Wraps an observer so that it receives one value and then detaches.
 */
package app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Hands the first value of [liveData] to [observer], then stops observing it; for observers
 * registered with observeForever.
 */
class SingleShotObserver<T>(
    private val observer: Observer<in T>,
    private val liveData: LiveData<T>
) : Observer<T> {
    override fun onChanged(value: T) {
        // The observer is removed before the value is delivered, so a value that the observer sets
        // in response is not handed back to it.
        liveData.removeObserver(this)
        observer.onChanged(value)
    }
}
