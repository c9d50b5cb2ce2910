/*
 * Sends the live-tracking flag as a nested profile update, with the loading state held through a
 * 200 ms delay.
 */
package app.settings

import kotlinx.coroutines.delay
import java.util.LinkedHashMap

internal suspend fun SettingsViewModel.updateLiveTrackingUpdates(liveTrackingUpdates: Boolean) {
    showLoading()
    delay(200)
    // The request map has the shape {event_settings: {live_tracking_updates: flag}}.
    val result = profileRepository.updateProfile(
        mapOf("event_settings" to LinkedHashMap<String, Any>().apply { put("live_tracking_updates", liveTrackingUpdates) })
    )
    refreshProfileOnSuccess(result)
    hideLoading()
}
