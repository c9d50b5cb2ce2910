/*
 * Registers a new user from the form fields, and wraps that call as a coroutine function for the
 * register form's binding. The date of birth is reordered and the v2 or v1 call is picked by
 * config. On success the backup preference is saved, and the result becomes Email, or WithoutEmail
 * after the returned token is stored.
 */
package auth

import app.extensions.editPreferences
import app.extensions.unwrapData
import session.SportIdSession as AppPreferences
import app.preferences.SaveAuthToken
import app.preferences.SaveBackupPreference
import registration.RegisterResult
import network.sportIdApiCall
import sportid.registerV1
import sportid.RegisterV2Continuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun FormViewModel.register() {
    showLoading()
    val email = email.value!!
    val password = password.value!!
    val firstName = firstName.value!!
    val lastName = lastName.value!!
    val dateOfBirthValue = dateOfBirth.value!!
    // Example: "31-12-1990" splits into three parts and becomes "1990-12-31"; with limit 3, any
    // further dash stays inside the last part.
    val dateString = dateOfBirthValue.split("-", limit = 3)
    // Reorder the date parts, otherwise send the input unchanged
    val dateOfBirth = if(dateString.size==3) {
        dateString[2]+"-"+ dateString[1]+"-"+ dateString[0]
    }else {
        dateOfBirthValue
    }
    val country = selectedLocale.value?.isO3Country

    val result = if (repository.isConfigEnabled()) {
        sportIdApiCall(
            RegisterV2Continuation(
                repository, email, password, dateOfBirth, country, firstName, lastName
            )
        )
    } else {
        sportIdApiCall {
            repository.registerV1(
                email, password, dateOfBirth, country, firstName, lastName
            )
        }
    }

    result.unwrapData()?.let {
        AppPreferences.defaultPreferences.editPreferences(false, SaveBackupPreference(backupPreferences.value!!))

        // With no token, nothing is stored and the result carries the entered email.
        if (it.apiToken == null) {
            registrationResult.value = RegisterResult.Email(this.email.value)
        } else {
            AppPreferences.defaultPreferences.editPreferences(false, SaveAuthToken(it.apiToken))
            registrationResult.value = RegisterResult.WithoutEmail
        }
    }

    hideLoading()
}

/** The registration request as the register form's binding launches it in the view model's scope. */
class RegisterCoroutine(private val viewModel: FormViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The scope argument is unused; register starts directly on the given continuation and may
     * return COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.register() }.startCoroutineUninterceptedOrReturn(continuation)
}
