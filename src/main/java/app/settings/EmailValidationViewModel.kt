/*
 * Holds the address as mutable input with a read-only alias. It also holds a flag that only
 * onAction changes: the flag goes to true and never back to false here.
 */
package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ActionHandler

/**
 * The screen shown after registering: it names the address the validation mail went to, and its
 * button closes the screen once the user has read it.
 */
class EmailValidationViewModel : ActionHandler() {

    /** The address the account was registered with, from the navigation argument. */
    val emailInput = MutableLiveData<String>()

    @JvmField
    val email: LiveData<String> = emailInput

    private val mutableEmailValid = MutableLiveData<Boolean>()
    val emailValid: LiveData<Boolean> = mutableEmailValid

    /** The button: the user has seen where to validate the address. */
    fun onAction() {
        mutableEmailValid.value = true
    }
}
