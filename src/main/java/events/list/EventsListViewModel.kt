/*
 * Holds the state of the events list: events observed live from the local database, and the latest
 * pagination. It also holds the repository, cache helper and analytics that the list's actions
 * use. The first fetch starts when it is created.
 */
package events.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.cache.GlobalCacheHelper
import app.repository.EventRepository
import app.base.ActionHandler
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination

class EventsListViewModel(
    val eventRepository: EventRepository,
    val globalCacheHelper: GlobalCacheHelper,
    val analytics: Analytics
) : ActionHandler() {
    /**
     * Set by each fetch; its next link drives page loading.
     */
    var pagination: Pagination? = null

    val events: LiveData<List<Event>> = eventRepository.eventDao.getAllLive()

    init {
        viewModelScope.launch {
            retrieveEvents()
        }
    }
}
