/*
 * Loads one page of events of the given size and records in the default preferences whether only
 * one event exists.
 */
package app.repository

import app.extensions.editPreferences
import app.preferences.PreferenceStore
import app.preferences.SaveSingleEvent
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

class EventLimitRetrieve(private val repository: EventRepository, private val limit: Int) {
    suspend operator fun invoke(): PagedCollection<Event> {
        val result = repository.eventService.getEventsPerPage(limit)
        // A missing pagination or total counts as 1; for example, a total of 3 stores false and a
        // total of 1 stores true.
        PreferenceStore.defaultPreferences.editPreferences(false, SaveSingleEvent((result.pagination?.total ?: 1) == 1))
        return result
    }
}
