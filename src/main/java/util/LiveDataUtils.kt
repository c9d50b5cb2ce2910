/*
 * Lets Java code set a Boolean LiveData to true without writing Kotlin property syntax.
 */
package util

import androidx.lifecycle.MutableLiveData

/** LiveData helpers called from Java. */
object LiveDataUtils {
    /** Fires a one-shot signal: sets [data] to true, for observers that act on true. */
    @JvmStatic
    fun trigger(data: MutableLiveData<Boolean>) {
        // Setting value must happen on the main thread. Setting true again still notifies
        // observers, because LiveData dispatches every assignment.
        data.value = true
    }
}
