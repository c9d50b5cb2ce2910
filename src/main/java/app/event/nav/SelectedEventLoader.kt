/*
 * Restores the selected event. It reads the stored id from the default preferences, loads that
 * event from the activity view model's repository, then saves the id again and makes the event
 * current for EventColors. With no stored id, or no event found, nothing changes.
 */
package app.event.nav

import app.extensions.editPreferences
import app.preferences.PreferenceStore
import app.preferences.SaveSelectedEventId
import app.theme.EventColors
import nu.veldezo.event_core.feature.event_main.EventMainActivity

class SelectedEventLoader(private val activity: EventMainActivity) {
    suspend fun load() {
        // -1 means that no event has been selected yet
        val selectedEventId = PreferenceStore.defaultPreferences
            .getLong("selected_event_id", -1L)
            .takeIf { it != -1L }

        val event = selectedEventId?.let {
            activity.viewModel.eventsRepository.getEvent(it)
        }

        if (event != null) {
            PreferenceStore.defaultPreferences.editPreferences(commit = false, SaveSelectedEventId(event.id))
            EventColors.currentEvent = event
        }
    }
}
