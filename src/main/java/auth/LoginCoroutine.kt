/*
 * Signs the user in by choosing the v2 or v1 login call from the repository's config flag; on
 * success it stores the returned token in preferences and sets loggedIn, with loading shown around
 * the call.
 */
package auth

import app.extensions.editPreferences
import app.extensions.unwrapData
import session.SportIdSession as AppPreferences
import app.preferences.SaveAuthToken
import network.sportIdApiCall
import sportid.loginV1
import sportid.loginV2

suspend fun FormViewModel.login() {
    showLoading()

    val email = email.value!!
    val password = password.value!!

    val result = if (repository.isConfigEnabled()) {
        sportIdApiCall {
            repository.loginV2(email, password)
        }
    } else {
        sportIdApiCall {
            repository.loginV1(email, password)
        }
    }

    // A failed call gives null here, leaving loggedIn and the stored token unchanged.
    result.unwrapData()?.let {
        // Store the token and set the logged in flag
        AppPreferences.defaultPreferences.editPreferences(false, SaveAuthToken(it.apiToken))

        loggedIn.value = true
    }

    hideLoading()
}
