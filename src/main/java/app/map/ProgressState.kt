/*
 * Exposes a read-only LiveData flag that is true whenever the count passed to setActive is above
 * zero.
 */
package app.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object ProgressState {

    private val progressMutable = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = progressMutable

    fun setActive(count: Int) {
        progressMutable.value = count > 0
    }
}
