/*
 * Drives a race ranking screen through chained LiveData, where the race id selects a race and its
 * rankings, and the ranking id selects a ranking and its filter. When the selected ranking or its
 * filter emits, getResultsForRanking replaces the participant list from the network. If that call
 * yields no data, the list comes from cached rankings instead. The paging extension functions then
 * extend or replace the list using nextUrl and previousUrl. A change of linked participant or race
 * restarts a loop that republishes progress each second.
 */
package ranking

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.extensions.apiCall
import app.extensions.debounce
import app.extensions.editPreferences
import app.extensions.mirror
import app.extensions.mirrorBoolean
import app.extensions.unwrapData
import app.livedata.MutableLiveEvent
import livedata.combineLiveData
import app.preferences.PreferenceStore
import app.preferences.SaveLastViewedRanking
import app.race.ParticipantStats
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.theme.EventColors
import app.base.ActionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RankingFilter

class RankingViewModel(
    private val raceRepository: RaceRepository,
    val rankingRepository: RankingRepository,
    @JvmField val analytics: SenderHolder
) : ActionHandler() {

    /**
     * Set by beforeLoad and cleared by afterLoad; when init finds races it leaves the flag true
     * until a results load finishes.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    override val loading = mutableLoading.mirrorBoolean()

    /**
     * Recomputed only in afterLoad, where it is true when the participant list is null or empty.
     */
    private val mutableEmpty = MutableLiveData<Boolean>()
    val empty = mutableEmpty.mirrorBoolean()

    private val mutableError = MutableLiveData<Boolean>()
    val error = mutableError.mirrorBoolean()

    private val mutableUpdating = MutableLiveData<Boolean>()
    val updating = mutableUpdating.mirrorBoolean()

    private val mutablePaging = MutableLiveData<Boolean>()
    val paging = mutablePaging.mirrorBoolean()

    val races = raceRepository.getRaces()

    private val mutableRaceId = MutableLiveData<Long?>()
    /**
     * Repeated ids are dropped, so setting the same race again does not re-run the switchMap chain
     * below.
     */
    val raceId = mutableRaceId.distinctUntilChanged()
    @JvmField
    val selectedRace = raceId.switchMap(::getRace)
    val rankings = selectedRace.switchMap(::getRankings)

    private val mutableRankingId = MutableLiveData<Long?>()
    val rankingId = mutableRankingId.distinctUntilChanged()
    val selectedRanking = rankingId.switchMap(::getSelectedRanking)
    val rankingFilter = rankingId.switchMap(::getRankingFilter)
    val filterEnabled = rankingFilter.map { it != null }

    /**
     * Holds the shown list; its two sources only trigger loads, while the list itself is written
     * through addParticipants and updateParticipant.
     */
    val participants = MediatorLiveData<List<Participant>>()
    val linkedParticipant = MutableLiveData<Participant?>()
    val hasLinkedParticipant = linkedParticipant.map { it != null }
    val results = MediatorLiveData<Pair<ParticipantStats, RaceState>?>()

    /**
     * Set true by linkedParticipantPage; nothing here resets it.
     */
    val mutablePendingRefresh = MutableLiveData<Boolean>(false)
    val pendingRefresh = mutablePendingRefresh.mirror()

    /** Taps on the screen's list, filter, search, info and participant card buttons. */
    @JvmField val listClickEvent = MutableLiveEvent<Unit>()
    @JvmField val filterClickEvent = MutableLiveEvent<Unit>()
    @JvmField val searchClickEvent = MutableLiveEvent<Unit>()
    @JvmField val infoClickEvent = MutableLiveEvent<Unit>()
    @JvmField val participantCardClickEvent = MutableLiveEvent<Unit>()

    /**
     * Cancelled before each new results load, so an older load still waiting on its call cannot
     * overwrite the newer one.
     */
    private var resultsJob: Job? = null

    @JvmField var pendingJob: Job? = null

    /**
     * Paging links; getResultsForRanking resets only nextUrl, so previousUrl keeps the value from
     * the last backward page.
     */
    var previousUrl: String? = null
    var nextUrl: String? = null
    var rankingLabel: String? = null

    init {
        participants.addSource(rankingFilter) {
            it?.let { selectRankingFilter(it) }
        }

        participants.addSource(selectedRanking) {
            // Wrapping the id in RankingId calls the loading overload instead of the one returning
            // a filter LiveData.
            it?.let { getRankingFilter(RankingId(it.id)) }
        }

        // Restart the stats updates whenever the linked participant or the race changes
        results.addSource(linkedParticipant.combineLiveData(selectedRace)) { (result, race) ->
            pendingJob?.cancel()

            // With either value null the loop stays cancelled and results keeps its last pair.
            if (result != null && race != null) {
                pendingJob = viewModelScope.launch { autoUpdateStats(result, race) }
            }
        }

        viewModelScope.launch {
            beforeLoad()

            val races = (raceRepository.retrieveRaces().unwrapData())

            // A null or empty race list ends the load at once, marking the screen empty if no
            // participants are shown.
            if (races.isNullOrEmpty()) {
                afterLoad()
            } else {
                // Keeps an already chosen race id, otherwise falls back to the first race.
                selectRace(raceId.value ?: races.firstOrNull()?.id)
            }
        }
    }

    /**
     * Builds a new list each time; with current [a, b] and new [c], insertFirst gives [c, a, b],
     * otherwise [a, b, c], and replace gives [c]. Duplicates are kept.
     */
    fun addParticipants(participants: List<Participant>, insertFirst: Boolean, replace: Boolean) {
        val currentParticipants = if (replace) mutableListOf() else this.participants.value.orEmpty().toMutableList()

        val newParticipants = mutableListOf<Participant>().apply {
            if (insertFirst) {
                addAll(participants)
                addAll(currentParticipants)
            } else {
                addAll(currentParticipants)
                addAll(participants)
            }
        }

        this.participants.value = newParticipants
    }

    fun getResultsForRanking(
        eventId: Long,
        stageId: Long,
        filters: Map<String, String>
    ) {
        resultsJob?.cancel()
        resultsJob = viewModelScope.launch {
            beforeLoad()
            // Read before the call so it can serve as fallback; with no current event the lookup
            // uses -1.
            val rankingsCache = rankingRepository.getRankingsCache(stageId, EventColors.currentEvent?.id ?: -1)
            val data = apiCall {
                rankingRepository.retrieveResults(
                    eventId,
                    stageId,
                    filters,
                )
            }.unwrapData()?.unwrapData()

            // With neither data nor cache, the list becomes empty and the linked participant and
            // next link become null.
            if (data == null) {
                // Show cached data
                nextUrl = rankingsCache?.pagination?.links?.next
                linkedParticipant.value = rankingsCache?.meta?.linkedParticipant
                rankingLabel = rankingsCache?.meta?.linkedParticipantLink
                addParticipants(rankingsCache?.rankings.orEmpty(), false, true)
            } else {
                nextUrl = data.pagination?.links?.next
                linkedParticipant.value = data.rankingMeta.linkedParticipant
                rankingLabel = data.rankingMeta.linkedParticipantLink
                addParticipants(data.items, false, true)
            }

            // Runs after either branch so empty reflects the replaced list; a job cancelled during
            // its call never reaches it.
            afterLoad()
        }
    }

    fun startAutoUpdate() {
        if (raceId.value != null) {
            val selectedRaceId = raceId.value ?: -1L
            viewModelScope.launch { rankingsFetch(selectedRaceId) }
        }
    }

    fun selectRace(raceId: Long?) {
        // A different race clears the ranking id so a ranking of the old race is not kept;
        // reselecting the same race keeps it.
        if (raceId != mutableRaceId.value) {
            mutableRankingId.value = null
        }

        mutableRaceId.value = raceId
    }

    fun setDefaultRankingId(rankingId: Long?) {
        PreferenceStore.defaultPreferences.editPreferences(operation = SaveLastViewedRanking(rankingId))

        mutableRankingId.value = rankingId
    }

    fun updateParticipant(participant: Participant) {
        participants.value.orEmpty().toMutableList().apply {
            // Only the first entry with the same participantId is replaced; with no match nothing
            // is emitted.
            val index = indexOfFirst { it.participantId == participant.participantId }
            if (index != -1) {
                set(index, participant)
                participants.value = this
            }
        }
    }

    /**
     * A null id is queried as -1, as in the lookups below.
     */
    private fun getRace(id: Long?) = raceRepository.getRace(id ?: -1).distinctUntilChanged()

    /** Rankings of the race, debounced by 200 ms so bursts of database updates come as one. */
    private fun getRankings(race: Race?) = rankingRepository.rankingsDao.getRankingsForRace(race?.id ?: -1).debounce(viewModelScope, 200L)

    private fun getSelectedRanking(id: Long?) = rankingRepository.rankingsDao.getRanking(id ?: -1)

    private fun getRankingFilter(id: Long?) = rankingRepository.rankingFilterDao.observeFilter(id ?: -1).distinctUntilChanged()

    /**
     * A newly selected ranking loads its results; a filterable one with the current filter's
     * parameters, any other with none.
     */
    private fun getRankingFilter(id: RankingId) {
        // Ignores the call unless the selected ranking still has this id.
        val ranking = selectedRanking.value?.takeIf { it.id == id.id } ?: return
        // For example, a filterable ranking whose filter has parameters {a=1} loads with them; a
        // non-filterable one, or one with no filter, loads with an empty map.
        val parameters = if (ranking.filterable) rankingFilter.value?.parameters else null
        getResultsForRanking(ranking.raceId, ranking.id, parameters ?: emptyMap())
    }

    /** A changed filter reloads the results only when the selected ranking is filterable. */
    private fun selectRankingFilter(filter: RankingFilter) {
        val ranking = selectedRanking.value ?: return
        if (ranking.filterable) {
            // Uses the selected race's id, or -1 if there is none, where the ranking-based load
            // uses ranking.raceId.
            getResultsForRanking(selectedRace.value?.id ?: -1, ranking.id, filter.parameters)
        }
    }

    /** Fetches the rankings of the race and keeps only those in the local store. */
    suspend fun rankingsFetch(raceId: Long) {
        rankingRepository.retrieveRankings(raceId).unwrapData()?.let {
            rankingRepository.saveRankings(raceId, it)
        }
    }

    private fun beforeLoad() {
        mutableLoading.value = true
    }

    private fun afterLoad() {
        mutableLoading.value = false
        mutableEmpty.value = participants.value.isNullOrEmpty()
    }

    /** The id of a ranking whose results are to be loaded. */
    class RankingId(val id: Long)
}
