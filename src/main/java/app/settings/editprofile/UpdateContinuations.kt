/*
 * Each subclass wraps one SettingsEditProfileViewModel update in a suspend lambda. invoke starts
 * that lambda on the given continuation without dispatching. It returns COROUTINE_SUSPENDED if the
 * lambda suspends, and the lambda's result otherwise.
 */
package app.settings.editprofile

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The edit-profile saves as the bindings launch them: a coroutine body (scope, continuation) that
 * runs the view model's update.
 */
abstract class UpdateContinuation(private val update: suspend () -> Unit) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        update.startCoroutineUninterceptedOrReturn(continuation)
}

class UpdateCountryContinuation(viewModel: SettingsEditProfileViewModel, completion: Continuation<*>?) :
    UpdateContinuation({ viewModel.updateCountry() })

class UpdateDateOfBirthContinuation(viewModel: SettingsEditProfileViewModel, completion: Continuation<*>?) :
    UpdateContinuation({ viewModel.updateDateOfBirth() })

class UpdateGenderContinuation(viewModel: SettingsEditProfileViewModel, completion: Continuation<*>?) :
    UpdateContinuation({ viewModel.updateGender() })

class UpdateRoleContinuation(viewModel: SettingsEditProfileViewModel, completion: Continuation<*>?) :
    UpdateContinuation({ viewModel.updateRole() })
