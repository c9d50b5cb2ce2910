/*
 * Holds a flag, a message and an error as LiveData, each backed by a private mutable field.
 */
package state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ActionHandler

class StatusViewModel : ActionHandler() {

    /**
     * The public fields are plain LiveData, so only this class can set the values.
     */
    private val mutableFlag = MutableLiveData<Boolean>()
    val flag: LiveData<Boolean> = mutableFlag

    private val mutableMessage = MutableLiveData<Int>()
    val message: LiveData<Int> = mutableMessage

    private val mutableError = MutableLiveData<Int>()
    val error: LiveData<Int> = mutableError

}
