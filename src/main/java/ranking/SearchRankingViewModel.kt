/*
 * Backs the ranking search screen. Every change to searchQuery feeds getResultsForQuery, which
 * waits 500 ms, cancels any earlier pending search, reads the race's stored filter and replaces
 * the participant list with the results. Further pages are appended through mergeParticipants,
 * while updateParticipant swaps in changed entries. The loading flag is true while a search
 * request is in flight. rankingId and raceId are read when the search job runs, so they must be
 * set before a query arrives.
 */
package ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.extensions.apiCall
import app.extensions.createMutableBoolean
import app.extensions.mirrorBoolean
import app.extensions.unwrapData
import app.repository.RankingRepository
import app.base.ActionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.clear as resetParticipants

class SearchRankingViewModel(val rankingRepository: RankingRepository) : ActionHandler() {
    @JvmField val mutableLoading = createMutableBoolean()
    override val loading = mutableLoading.mirrorBoolean()
    private var searchJob: Job? = null
    @JvmField
    val searchQuery = MutableLiveData<String>()
    var rankingId = -1L
    var raceId = -1L
    private val mutableParticipants = MediatorLiveData<List<Participant>>()
    var nextPageUrl: String? = null
    val participants: LiveData<List<Participant>> = mutableParticipants

    fun updateParticipant(participant: Participant) {
        val existingParticipants = mutableParticipants.value?.toMutableList() ?: mutableListOf()
        // Participants are matched by participantId; when no entry matches, nothing is emitted,
        // and otherwise a fresh list is assigned so observers see a new instance.
        val index = existingParticipants.indexOfFirst { it.participantId == participant.participantId }
        if (index != -1) {
            existingParticipants[index] = participant
            mutableParticipants.value = existingParticipants
        }
    }

    init {
        // Query changes use the delayed path; callers needing results at once pass immediate as
        // true.
        mutableParticipants.addSource(searchQuery) { getResultsForQuery(it, false) }
    }

    fun getResultsForQuery(query: String?, immediate: Boolean) {
        // Cancelling the earlier job debounces typing: if "ab" and then "abc" arrive within 500
        // ms, the first job is cancelled during its delay and only "abc" is queried.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (!immediate) {
                delay(500L)
            }
            beforeLoad()
            // A race without a stored filter is queried with an empty parameter map.
            val filter = rankingRepository.rankingFilterDao.getFilter(raceId)
            // The response is unwrapped twice; only a non-null result clears the list and refills
            // it, so a failed call keeps the current participants.
            apiCall { rankingRepository.retrieveResultsForQuery(rankingId, raceId, query, filter?.parameters ?: emptyMap()) }.unwrapData()?.unwrapData()?.let { rankings ->
                mutableParticipants.resetParticipants()
                mergeParticipants(this@SearchRankingViewModel, rankings)
            }
            afterLoad()
        }
    }

    /** The search field's start button clears the query. */
    fun onActionButtonClick() {
        // Setting the query fires the searchQuery source again, which starts a new delayed search.
        searchQuery.value = ""
    }

    private fun beforeLoad() {
        mutableLoading.value = true
    }

    private fun afterLoad() {
        mutableLoading.value = false
    }

    companion object {
        /**
         * Combines the existing list with a page of results, appending by default or prepending,
         * e.g. [A,B] plus [C] gives [A,B,C], or [C,A,B] when prepending. Duplicates are kept, and
         * assigning value means callers must run on the main thread.
         */
        fun mergeParticipants(srvm: SearchRankingViewModel, result: RankingPagedCollection, prepend: Boolean = false) {
            val newItems = result.items
            val existingList = srvm.mutableParticipants.value?.toMutableList() ?: mutableListOf()
            val mergeList: MutableList<Participant> = mutableListOf()
            if (prepend) {
                mergeList.addAll(newItems)
                mergeList.addAll(existingList)
            } else {
                mergeList.addAll(existingList)
                mergeList.addAll(newItems)
            }
            srvm.mutableParticipants.value = mergeList
        }
    }
}
