/*
 * Each class adapts one FormViewModel request to the raw (scope, continuation) form a coroutine
 * builder invokes, starting the suspend call directly on the given continuation.
 */
package auth

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The log-in request as the form's binding launches it in the view model's scope. */
class LoginCoroutine(private val viewModel: FormViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * startCoroutineUninterceptedOrReturn runs the request on the caller's thread until its first
     * suspension. At that point it returns COROUTINE_SUSPENDED, and the continuation is resumed
     * with the result later.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.login() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The request for a new password as the forgotten-password form launches it. */
class ResetPasswordCoroutine(private val viewModel: FormViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.resetPassword() }.startCoroutineUninterceptedOrReturn(continuation)
}
