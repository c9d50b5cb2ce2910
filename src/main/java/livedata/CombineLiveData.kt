/*
 * Built on MediatorLiveData, so the sources are only watched while the result has active
 * observers.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Pairs the latest values of both sources; each change replaces its own half and keeps the other.
 * The pair starts from the values the sources hold now, which may be null.
 */
fun <A, B> LiveData<A>.combineLiveData(other: LiveData<B>): LiveData<Pair<A?, B?>> {
    val result = MediatorLiveData<Pair<A?, B?>>()
    result.value = Pair(value, other.value)
    // The !! holds because the pair is set before either source is added.
    result.addSource(this) { first -> result.value = Pair(first, result.value!!.second) }
    result.addSource(other) { second -> result.value = Pair(result.value!!.first, second) }
    return result
}
