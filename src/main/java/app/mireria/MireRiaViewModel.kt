package app.mireria

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.livedata.MutableLiveEvent
import app.extensions.unwrapData
import app.repository.EventRepository
import kotlinx.coroutines.launch

/**
 * View model for the events overview.
 */
class MireRiaViewModel(
    private val eventRepository: EventRepository
) : ActionHandler() {
    val mutableLoading = MutableLiveEvent<Boolean>()
    override val loading: LiveData<Boolean> = mutableLoading

    val mutableRefreshing = MutableLiveEvent<Boolean>()
    override val refreshing: LiveData<Boolean> = mutableRefreshing

    /**
     * Observed from the local store, so the UI updates from cached data while the network refresh
     * runs.
     */
    val overview = eventRepository.mireRiaDao.observeOverview()

    /**
     * Whether the overview is being fetched; the fragment shows it as the swipe-refresh spinner.
     * (`loading` and `refreshing` above are the header's search and map taps the fragment follows.)
     */
    val errorEvents = MutableLiveData(false)

    init {
        // Fetching starts as soon as the view model is created, before any view observes it.
        retrieveOverview()
    }

    /**
     * Retrieve the overview of events.
     */
    fun retrieveOverview() {
        viewModelScope.launch {
            // The overview result is not read here; the repository call is expected to update the
            // stored overview observed above.
            prepare()

            eventRepository
                .overview()
                .unwrapData()

            finish()
        }
    }

    private fun prepare() {
        errorEvents.value = true
    }

    private fun finish() {
        errorEvents.value = false
    }
}
