package app.ui.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.mirrorBoolean
import app.base.ActionHandler

/**
 * View model exposing a boolean value as LiveData
 */
class LoadingStateViewModel : ActionHandler() {

    /**
     * Mutable value for updating
     */
    @JvmField
    val _value: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Immutable value for observing only
     */
    val value: LiveData<Boolean> = _value.mirrorBoolean()
}
