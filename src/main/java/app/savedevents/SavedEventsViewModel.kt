package app.savedevents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.apiCall
import app.extensions.mirrorBoolean
import app.extensions.unwrapData
import app.repository.EventRepository
import app.base.ActionHandler
import androidx.lifecycle.viewModelScope
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import kotlinx.coroutines.launch

/**
 * Lists favorite events; the first page is fetched when the model is created.
 */
class SavedEventsViewModel(
    val eventRepository: EventRepository
) : ActionHandler() {

    @JvmField val mutableTotal = MutableLiveData<Int>()
    val total: LiveData<Int> = mutableTotal

    var pagination: Pagination? = null

    val mutableLoading = MutableLiveData<Boolean>()
    override val loading = mutableLoading.mirrorBoolean()

    /**
     * The list mirrors the database favorites query, so the network calls only refresh that table
     * and the paging state.
     */
    val events: LiveData<List<Event>> = MediatorLiveData<List<Event>>().apply {
        addSource(eventRepository.favouriteEventsCacheDao.observeFavourites()) { value = it?.events ?: emptyList() }
    }

    /**
     * The fetch's loading state (the base class's), shown as the swipe-refresh spinner; `loading`
     * above is the empty state's map button, which the fragment follows.
     */
    val eventsMap: LiveData<Boolean> get() = super.loading

    init {
        retrieveFavorites()
    }

    /** Fetches the first page of favourites; also the swipe-to-refresh. */
    fun retrieveFavorites() = viewModelScope.launch {
            showLoading()

            apiCall { eventRepository.favorites() }.unwrapData<PagedCollection<Event>>()?.let { paged ->
                mutableTotal.value = paged.pagination?.count ?: 0
                pagination = paged.pagination
            }

            // Runs after a failed call too, since unwrapData yields null and the let is skipped.
            hideLoading()
    }

}
