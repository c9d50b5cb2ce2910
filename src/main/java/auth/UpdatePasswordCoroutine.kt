package auth

import app.extensions.unwrapData
import network.sportIdApiCall
import sportid.UpdatePasswordContinuation

/**
 * Sent API request to update the user's password
 */
suspend fun FormViewModel.updatePassword() {
    showLoading()

    // Both password fields must be set before calling, otherwise the non-null assertions throw.
    val oldPassword = oldPassword.value!!
    val newPassword = newPassword.value!!

    sportIdApiCall(
        UpdatePasswordContinuation(repository, oldPassword, newPassword)
    ).unwrapData()?.let {
        // Set only on a response with data; on failure the flag stays unchanged and loading is
        // still hidden.
        passwordUpdated.value = true
    }
    // A refused change leaves the form open; the service's error shows in the screen's error bar.
    hasError.value = passwordUpdated.value != true

    hideLoading()
}
