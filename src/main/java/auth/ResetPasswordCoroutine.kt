/*
 * Requests a password reset for the entered email, with loading shown around it;
 * resetPasswordSuccess is set only when the call returns data.
 */
package auth

import app.extensions.unwrapData
import network.sportIdApiCall
import sportid.ResetPasswordContinuation

suspend fun FormViewModel.resetPassword() {
    showLoading()

    val email = email.value!!

    sportIdApiCall(
        ResetPasswordContinuation(repository, email)
    ).unwrapData()?.let {
        resetPasswordSuccess.value = true
    }

    hideLoading()
}
