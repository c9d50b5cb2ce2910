/*
 * Sends a nested event_settings.general_updates flag after a 200 ms pause and passes the result to
 * refreshProfileOnSuccess, with the loading indicator shown throughout.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun SettingsViewModel.updateGeneralUpdates(allow: Boolean) {
    viewModelScope.launch {

        showLoading()

        delay(200L)

        val result = profileRepository.updateProfile(
            mapOf(
                "event_settings" to mapOf(
                    "general_updates" to allow
                )
            )
        )

        refreshProfileOnSuccess(result)

        hideLoading()
    }
}
