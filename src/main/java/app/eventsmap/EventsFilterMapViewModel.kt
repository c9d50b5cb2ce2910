package app.eventsmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.extensions.mirrorBoolean
import app.race.EventFilter
import app.repository.EventFilterRepository
import app.repository.EventRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination

/** Keep track of all the events and the current event filter, and keep it updated when the filter or search query changes */
public class EventsFilterMapViewModel public constructor(
    public val eventRepository: EventRepository,
    public val eventFilterRepository: EventFilterRepository
): ActionHandler() {
    @JvmField public val mutableQuery: MutableLiveData<String?> = MutableLiveData()

    public val eventsMediator: MediatorLiveData<List<Event>> = MediatorLiveData()

    public val events: LiveData<List<Event>> = eventsMediator

    override val loading: MutableLiveData<Boolean> = MutableLiveData()

    public val isLoading: LiveData<Boolean> = loading.mirrorBoolean()

    public var pagination: Pagination? = null

    private val resultCount: MutableLiveData<Int> = MutableLiveData()

    public val totalResults: LiveData<Int> = resultCount

    public var selectedEventId: Long? = null

    private var searchJob: Job? = null

    private val searchingState = MutableLiveData<Boolean>()

    /** Turns true on the search bar's back action; the fragment then leaves the map. */
    public val searching: LiveData<Boolean> = searchingState

    public val filterState: LiveData<EventFilter> = eventFilterRepository.eventFilterDao.observeFilter()

    init {
        // Both sources share one observer type; the second argument tells it which source fired, 0
        // for the query and 1 for the filter.
        eventsMediator.addSource(mutableQuery, EventsMediatorObserver(this, 0))
        eventsMediator.addSource(filterState, EventsMediatorObserver(this, 1))
    }

    public fun searchEvents(query: String) {
        // Cancelling the previous job restarts the 500 ms wait, so only a query left unchanged
        // that long reaches the filter.
        searchJob?.let {
            it.cancel(null)
        }
        // Debounce the query before applying it to the filter
        searchJob = viewModelScope.launch {
            delay(500L)
            // With no stored filter yet, a default filter gets the query.
            val current = (filterState.value ?: EventFilter())
            val copy = current.copy(query = query)
            // The update runs in its own job, so a later cancel of searchJob does not stop a
            // filter write already started.
            viewModelScope.launch {
                eventFilterRepository.updateFilter(copy)
            }
        }
    }

    public suspend fun getSelectedEvent(eventId: Long?): Event? {
        return eventId?.let { eventRepository.getEvent(it) }
    }

    public suspend fun processPage(page: PagedCollection<Event>, checkSelectedId: Boolean) {
        pagination = page.pagination
        // The count starts from the server total, or 0 when the page has no pagination.
        var count = (page.pagination?.total ?: 0)

        // Pages are appended to the existing list, so callers must clear it before loading a fresh
        // first page.
        val list = (eventsMediator.value?.toMutableList() ?: ArrayList())
        list.addAll(page.items)
        eventsMediator.value = list

        if (checkSelectedId) {
            val selectedEvent = getSelectedEvent(selectedEventId)
            if (selectedEvent != null) {
                // Only the current page is searched, so a selected event shown on an earlier page
                // would be added again.
                val selectedEventExists = page.items.any { it.id == selectedEventId }
                if (!selectedEventExists) {
                    // The originally selected event is not in the list, so update the result count to include it
                    count++

                    // Also add it to the list
                    val updatedList = (eventsMediator.value?.toMutableList() ?: ArrayList())
                    updatedList.add(selectedEvent)
                    eventsMediator.value = updatedList
                }
            }

            // Reset selectedEventId
            selectedEventId = null
        }

        resultCount.value = count
    }

    /** The search bar's back action. */
    public fun onActionClick() {
        searchingState.value = true
    }

    /** Stores [filter] (a preset's filter, or null for the default filter) as the current filter. */
    public fun setFilter(filter: EventFilter?) {
        viewModelScope.launch { SetFilterAction(this@EventsFilterMapViewModel, filter)() }
    }
}
