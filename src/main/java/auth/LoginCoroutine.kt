package auth

import app.extensions.editPreferences
import app.extensions.unwrapData
import app.preferences.AppPreferences
import app.preferences.SaveAuthToken
import network.SportIdResponseHandler
import sportid.LoginV1Coroutine
import sportid.LoginV2Coroutine

suspend fun FormViewModel.login() {
    showLoading()

    // Both fields must be filled before calling, otherwise the non-null assertions throw.
    val email = email.value!!
    val password = password.value!!

    // The config flag selects the V2 or V1 login request with the same credentials.
    val result = if (repository.isConfigEnabled()) {
        SportIdResponseHandler.sportIdApiCall(
            LoginV2Coroutine(repository, email, password)
        )
    } else {
        SportIdResponseHandler.sportIdApiCall(
            LoginV1Coroutine(repository, email, password)
        )
    }

    // On failure nothing is stored and loggedIn stays unchanged; loading is hidden either way.
    result.unwrapData()?.let {
        // Store the token and set the logged in flag
        AppPreferences.defaultPreferences.editPreferences(false, SaveAuthToken(it.apiToken))

        loggedIn.value = true
    }

    hideLoading()
}
