package app.mireria

import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.extensions.createMutableBoolean
import app.extensions.mirrorBoolean
import app.extensions.unwrapData
import app.repository.EventRepository
import kotlinx.coroutines.launch

/**
 * View model for the events overview.
 */
class MireRiaViewModel(
    private val eventRepository: EventRepository
) : ActionHandler() {
    val mutableLoading = createMutableBoolean()
    override val loading = mutableLoading.mirrorBoolean()

    val mutableRefreshing = createMutableBoolean()
    override val refreshing = mutableRefreshing.mirrorBoolean()

    /**
     * Observed from the local store, so the UI updates from cached data while the network refresh
     * runs.
     */
    val overview = eventRepository.mireRiaDao.observeOverview()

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
        mutableLoading.value = true
    }

    private fun finish() {
        mutableLoading.value = false
        mutableRefreshing.value = false
    }
}
