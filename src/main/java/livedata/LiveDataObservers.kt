/*
 * JvmStatic lets Java call observe without INSTANCE; LiveData drops the observer when the owner is
 * destroyed.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Java-callable observe helper: registers [observer] on [liveData] for [owner]'s lifecycle. */
object LiveDataObservers {
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, observer)
    }
}
