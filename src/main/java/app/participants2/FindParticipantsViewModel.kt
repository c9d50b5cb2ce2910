/*
 * Holds the find-participants screen state. Choosing a race sets raceIdQuery, a debounced copy of
 * it launches getParticipantsForRace, and the fetched page replaces participantsState through
 * addPage. Later pages are appended by addPage with replace false, using the next link kept in
 * pagination. onLoadStart and onLoadEnd toggle loadState around each fetch, and updateParticipant
 * swaps one changed entry in place.
 */
package app.participants2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.base.ActionHandler
import kotlinx.coroutines.launch
import app.extensions.createMutableBoolean
import app.extensions.debounce
import app.extensions.mirrorBoolean
import androidx.lifecycle.viewModelScope
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination

class FindParticipantsViewModel(
    internal val raceRepository: RaceRepository,
    internal val participantsRepository: ParticipantsRepository,
    profileRepository: ProfileRepository,
    val analytics: SenderHolder,
) : ActionHandler() {
    val loadingState = MutableLiveData<Boolean>()
    override val loading = loadingState.mirrorEvent()

    val refreshingState = createMutableBoolean()
    override val refreshing = refreshingState.mirrorEvent()

    /** Set by the screen's back button; the screen pops itself on each emission. */
    private val backState = createMutableBoolean()
    val showLoading = backState.mirrorEvent()

    /** True while a page of participants loads; drives the pull-to-refresh spinner. */
    private val loadState = createMutableBoolean()
    val events = loadState.mirrorBoolean()

    fun perform() {
        backState.value = true
    }

    fun onLoadStart() {
        loadState.value = true
    }

    fun onLoadEnd() {
        loadState.value = false
    }

    @JvmField val raceIdQuery = MutableLiveData<Long>()
    /**
     * Race ids reach the participant load only through this 200 ms debounce on viewModelScope.
     */
    val debouncedRaceId = raceIdQuery.debounce(viewModelScope, 200L)

    val races = raceRepository.getRaces()

    private val participantsState = MediatorLiveData<List<Participant>>().apply {
        // -1 is the all-participants entry in RaceAdapter; it becomes a null category, so that
        // request carries no category.
        addSource(debouncedRaceId) { id -> viewModelScope.launch { getParticipantsForRace(id?.takeIf { it != -1L }) } }
    }
    val participants = participantsState

    @JvmField var pagination: Pagination? = null

    init {
        Transformations.distinctUntilChanged(profileRepository.observeProfile())
    }

    /**
     * With replace true the list starts empty, as for a new race; with false the page is appended,
     * e.g. 20 loaded plus a page of 20 gives 40. pagination is always overwritten, so the
     * next-page link follows the latest page.
     */
    fun addPage(page: PagedCollection<Participant>, replace: Boolean) {
        pagination = page.pagination
        val current = (if (replace) mutableListOf<Participant>() else participantsState.value?.toMutableList() ?: mutableListOf()).apply {
            addAll(page.items)
        }
        participantsState.value = current
    }

    fun updateParticipant(participant: Participant) {
        val current = participantsState.value?.toMutableList() ?: mutableListOf()
        val index = current.indexOfFirst { it.participantId == participant.participantId }
        // A participant not already in the list is dropped, not added.
        if (index != -1) {
            current[index] = participant
            participantsState.value = current
        }
    }
}
