/*
 * Fetches the profile under a loading indicator; when one comes back, sets whether an event is
 * current but the profile lacks event settings, then runs the optional handler.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.extensions.unwrapData
import app.theme.EventColors
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile

fun SettingsViewModel.retrieveProfile(handler: (() -> Unit)?) {
    viewModelScope.launch {

        showLoading()

        val profile: Profile? = profileRepository.retrieve().unwrapData()

        if (profile != null) {
            messageEvents.setValue(
                EventColors.currentEvent != null && profile.eventSettings == null
            )
            handler?.invoke()
        }

        hideLoading()
    }
}
