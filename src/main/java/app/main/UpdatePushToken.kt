/*
 * Sends the given push token through apiCall as a PushTokenUpdate on the view model's push token
 * repository. The token is written to the default preferences and logged only after the response
 * unwraps to data, so a failed call leaves the stored token unchanged.
 */
package app.main

import app.extensions.apiCall
import app.extensions.editPreferences
import app.extensions.unwrapData
import timber.log.Timber
import app.repository.PushTokenUpdate
import app.preferences.PreferenceStore
import app.preferences.SavePushToken
import kotlinx.coroutines.CoroutineScope

class UpdatePushToken(
    private val viewModel: MainViewModel,
    private val pushToken: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        apiCall(PushTokenUpdate(viewModel.pushTokenRepository, pushToken)).unwrapData()?.also {
            PreferenceStore.defaultPreferences.editPreferences(operation = SavePushToken(pushToken))
            Timber.d("PUSH_TOKEN: %s", pushToken)
        }
    }
}
