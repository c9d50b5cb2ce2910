package app.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

/**
 * Waits for the given delay, then hands the source's current value to the mediator.
 */
class DebounceLambda<T>(
    private val delayMillis: Long,
    private val mediator: MediatorLiveData<T>,
    private val source: LiveData<T>,
) {
    /**
     * Reads the source when the delay ends, not when invoked, so the latest value wins.
     */
    suspend operator fun invoke() {
        delay(delayMillis)
        mediator.setValue(source.value)
    }
}
