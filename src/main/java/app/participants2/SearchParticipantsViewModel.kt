/*
 * Keeps a participant search list driven by the query text. Each query change that is empty or at
 * least three characters long calls search, which cancels any earlier search, waits half a second
 * unless instant, then replaces the list with the first page from the repository. Later pages go
 * through appendPage, which also records the latest pagination, and updateParticipant swaps one
 * entry by id. All list writes set LiveData.value, so callers of appendPage and updateParticipant
 * must be on the main thread, as viewModelScope's coroutines already are.
 */
package app.participants2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.extensions.createMutableBoolean
import app.extensions.mirrorBoolean
import app.extensions.unwrapData
import app.repository.ParticipantsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination

class SearchParticipantsViewModel(val participantsRepository: ParticipantsRepository) :
    ActionHandler() {

    /**
     * Search query
     */
    val query = MutableLiveData<String>()

    /**
     * Loading state
     */
    val loadingState = createMutableBoolean()
    val isLoading = loadingState.mirrorEvent()

    /** Set by the back button; the screen hides the keyboard and pops itself on each emission. */
    val mutableShowLoading = createMutableBoolean()
    val showLoading = mutableShowLoading.mirrorEvent()

    /**
     * Participants
     */
    private val participantsData = MediatorLiveData<List<Participant>>().apply {
        // One or two characters are ignored and the old results stay, so typing "a", "ab" does
        // nothing and "abc" searches; empty or null text searches with a null query.
        addSource(query) { q -> if (q.isNullOrEmpty()) search(null, false) else if (q.length >= 3) search(q, false) }
    }
    val participants: LiveData<List<Participant>> = participantsData

    private var searchJob: Job? = null
    /**
     * Holds the pagination of the last page appended, so each new search overwrites it with its
     * first page's pagination.
     */
    @JvmField var pagination: Pagination? = null

    fun search(q: String?, instant: Boolean) {

        // Cancelling the earlier job while it sits in delay means only the last query typed within
        // 500 ms reaches the repository.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {

            if (!instant) {
                delay(500)
            }

            // A null result leaves the current list untouched; otherwise the list is cleared
            // first, so appendPage leaves exactly the new first page.
            participantsRepository.getParticipants(q).unwrapData()?.let { page ->
                participantsData.value = emptyList()
                appendPage(page)
            }
        }
    }

    fun appendPage(page: PagedCollection<Participant>) {
        pagination = page.pagination

        val data = page.items
        // A new list is built instead of mutating the old one, so observers receive a fresh value;
        // with no value yet, the page items alone become the list.
        participantsData.value = participantsData.value?.toMutableList()
            ?.apply { addAll(data) }
            ?: data.toMutableList()
    }

    fun updateParticipant(participant: Participant) {

        val updatedParticipants = participantsData.value?.toMutableList() ?: mutableListOf()
        val index = updatedParticipants.indexOfFirst { it.participantId == participant.participantId }

        // An id not in the list publishes nothing, so observers are not notified.
        if (index == -1) return

        updatedParticipants[index] = participant
        participantsData.value = updatedParticipants
    }
}
