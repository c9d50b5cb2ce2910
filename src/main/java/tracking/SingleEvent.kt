package tracking

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Forwards each value of its source once: an observer registered again later (the map's view
 * recreated after the intro, the following list or a sheet) does not get the last value again.
 * The tracking map acts on every emission of these (opening the intro or the following list,
 * closing the map), so a replay would open the same screen again.
 */
class SingleEvent<T> : MediatorLiveData<T>() {
    private var pending = false

    override fun setValue(value: T?) {
        pending = true
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}

fun <T> LiveData<T>.singleEvent(): LiveData<T> = SingleEvent<T>().apply {
    addSource(this@singleEvent) { input -> value = input }
}
