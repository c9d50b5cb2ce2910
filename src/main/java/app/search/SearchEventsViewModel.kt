/*
 * Searches events as the query changes and pages through the results. Each query value reaches
 * getResultsForQuery through the mediator, which starts a debounced search. That search replaces
 * the list with the first page it gets back. retrieveNextPage then appends later pages using the
 * pagination saved from the last page. The searchJob and pageJob fields let a new search cancel an
 * older search and any page still loading.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.extensions.createMutableBoolean
import app.extensions.mirror
import app.extensions.unwrapData
import app.repository.EventRepository
import nu.veldezo.event_core.clear
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SearchEventsViewModel(private val eventRepository: EventRepository) : ActionHandler() {
    var pagination: Pagination? = null

    private val resultsMediator = MediatorLiveData<List<Event>>()

    /**
     * List of events that match the search query
     */
    val results: LiveData<List<Event>> = resultsMediator

    val query = MutableLiveData<String>()

    private var searchJob: Job? = null

    private var pageJob: Job? = null

    init {
        resultsMediator.addSource(query) {
            getResultsForQuery(it)
        }
    }

    private fun getResultsForQuery(query: String) {
        // Cancelling the previous job restarts the 500 ms wait, so only a query left unchanged for
        // half a second reaches the repository.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce the search query
            delay(500)

            startLoading()
            eventRepository.getResultsForQuery(query).unwrapData()
                ?.let { page ->
                    pageJob?.cancel()
                    // The list is cleared only once a new first page arrives; when unwrapData
                    // yields null, the current results stay.
                    resultsMediator.clear()
                    appendPage(page)
                }
            stopLoading()
        }
    }

    fun retrieveNextPage() {
        // Returns while a page load is still running, so the same next URL is not requested twice.
        // When there is no next link, nothing is loaded.
        if (pageJob?.isActive == true) return
        pagination?.links?.next?.let { nextPageUrl ->
            pageJob = viewModelScope.launch {
                eventRepository.retrieveWithUrl(nextPageUrl).unwrapData()
                    ?.let { page ->
                        if (isActive) appendPage(page)
                    }
            }
        }

    }

    private fun appendPage(page: PagedCollection<Event>) {
        pagination = page.pagination

        page.items.let {
            // Builds a new list from the current one plus the page. For example, 20 shown items
            // and a page of 20 give a new value of 40.
            resultsMediator.value = (resultsMediator.value?.toMutableList()
                ?: mutableListOf()).apply {
                addAll(it)
            }
        }
    }

    /** Turns true on the toolbar's back action; the screen then closes. */
    val closeEvent = MutableLiveData<Boolean>()

    /** Turns true when the search card is tapped; the screen then focuses the search field. */
    val focusRequest = MutableLiveData<Boolean>()

    fun handleClick() {
        closeEvent.value = true
    }
}
