/*
 * Holds the participant detail screen state. Setting an id switches `participant` to the
 * repository's live participant, and the not-finished flag and stats recomputation derive from it.
 * Timer jobs are kept here so that observers and actions can cancel and replace them. Actions set
 * the profile flags, which are exposed through mirrored LiveData, and analytics events go out
 * through the holder's sender.
 */
package app.participantdetail

import app.analytics.AnalyticsEvent as m0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.analytics.AnalyticsEvent
import app.base.ActionHandler
import app.extensions.mirror
import app.extensions.mirrorBoolean
import app.extensions.createMutableBoolean as mutableBoolean
import app.race.ParticipantStats
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.Participant
import java.util.concurrent.TimeUnit

class ParticipantDetailViewModel(
        val profileRepository: ProfileRepository,
        val participantsRepository: ParticipantsRepository,
        val analytics: ParticipantSenderHolder
) : ActionHandler() {
    private val mutableParticipantId = MutableLiveData<Long>()

    /**
     * switchMap drops the previous repository source when the id changes, so only the latest id's
     * participant reaches observers. distinctUntilChanged suppresses repeated equal values.
     */
    val participant = mutableParticipantId.switchMap {
        participantsRepository.observeParticipant(it).distinctUntilChanged()
    }

    private val mutableRankingsVisible = MutableLiveData<Boolean>()
    val rankingsVisible: LiveData<Boolean> = mutableRankingsVisible

    private val mutableStats = MutableLiveData<ParticipantStats>()
    val stats: LiveData<ParticipantStats> = mutableStats

    /**
     * These are set by external launchers; cancelTimers stops both timer jobs and clears them.
     */
    var beforeTimerJob: Job? = null
    var duringTimerJob: Job? = null

    /**
     * cancelTimers leaves this job alone, so whoever replaces it must cancel the old one first.
     */
    var autoRefreshJob: Job? = null


    val timeRemaining = MutableLiveData<Map<TimeUnit, Long>>()
    val liveTimer = MutableLiveData<String>()


    /**
     * This is true when the participant is null or not linked, and false only for a linked
     * participant.
     */
    val isNotFinished = participant.map { !(it?.isLinkedParticipant ?: false) }

    val mutableNoProfile = MutableLiveData<Boolean>()
    val noProfile: LiveData<Boolean> = mutableNoProfile.mirror()

    val mutableHasProfile = MutableLiveData<Boolean>()
    val hasProfile: LiveData<Boolean> = mutableHasProfile.mirror()

    val mutableStatus = mutableBoolean()
    val status = mutableStatus.mirrorBoolean()

    /**
     * Recomputes from the current participant snapshot. If participant has no value yet, nothing
     * is published.
     */
    fun refreshStats() {
        participant.value?.let {
            mutableStats.value = it.calculateProgress()
        }
    }

    /**
     * Logs the rankings tap under a fixed event name, tagged with the given participant id.
     */
    fun onShowRankingsClicked(id: Long) {
        analytics.sender.send(m0_2("participant_detail_click_show_rankings", AnalyticsEvent.Participant(id)))
    }

    fun setParticipantId(participantId: Long) {
        mutableParticipantId.value = participantId
    }

    /** Reports the tap that opens the ranking list for this participant. */
    fun selectParticipant(participantId: Long) = onShowRankingsClicked(participantId)

    fun setRankingsVisible(visible: Boolean) {
        mutableRankingsVisible.value = visible
    }

    /**
     * Nulling the fields after cancelling lets a later call skip them.
     */
    fun cancelTimers() {
        beforeTimerJob?.cancel()
        beforeTimerJob = null

        duringTimerJob?.cancel()
        duringTimerJob = null
    }
}
