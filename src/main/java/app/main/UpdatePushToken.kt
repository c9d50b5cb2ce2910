package app.main

import app.extensions.apiCall
import app.extensions.editPreferences
import app.extensions.unwrapData
import logging.a_2
import app.repository.PushTokenUpdate
import app.preferences.PreferenceStore
import app.preferences.SavePushToken

class UpdatePushToken(
    private val viewModel: MainViewModel,
    private val pushToken: String
) {
    suspend operator fun invoke() {
        // The token is saved to preferences only after the server accepted it, so a failed update
        // leaves the stored token unchanged.
        unwrapData(apiCall(PushTokenUpdate(viewModel.pushTokenRepository, pushToken, null)))?.also {
            editPreferences(PreferenceStore.defaultPreferences, action = SavePushToken(pushToken))
            a_2.a.a("PUSH_TOKEN: %s", pushToken)
        }
    }
}
