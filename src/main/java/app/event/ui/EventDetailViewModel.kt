/*
 * Exposes one event, its followed participants and its races as LiveData, all keyed off a single
 * id trigger. Setting eventIdTrigger restarts every derived stream for the new id. The event comes
 * from a stored copy that a background retrieval refreshes. Loading flags come from two boolean
 * triggers mirrored for observers.
 */
package app.event.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.extensions.createMutableBoolean
import app.extensions.mirrorBoolean
import app.extensions.unwrapData
import app.repository.EventRepository
import app.repository.ParticipantsRepository
import app.repository.RaceRepository
import app.repository.retrieveWithApplication
import app.base.ActionHandler
import kotlinx.coroutines.launch

class EventDetailViewModel(
    private val eventRepository: EventRepository,
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository
) : ActionHandler() {

    /**
     * Posting an id here drives event, participants and races together; switchMap drops the
     * previous id's source when a new id arrives.
     */
    val eventIdTrigger = MutableLiveData<Long>()
    /**
     * Each id first starts a background refresh, then observes the stored event, so a stale copy can
     * show before the refresh lands, and the refreshed copy follows.
     */
    val event = eventIdTrigger.switchMap { eventId ->

        // Refresh the event data
        retrieveEvent(eventId)

        eventRepository.eventDao.getLiveById(eventId)
    }
    val participants = eventIdTrigger.switchMap { eventId ->
        liveData {
            // The block runs once it is observed, and emits only when unwrapData returns non-null,
            // so a failed retrieval leaves the previous value in place.
            val participants = participantsRepository.retrieveFollowing(eventId).unwrapData()
            participants?.let { emit(it.participants) }
        }
    }
    val races = eventIdTrigger.switchMap { eventId ->
        liveData {
            val raceList =
                raceRepository.retrieveRacesWithRoute(eventId, false).unwrapData()

            // If the result is null, nothing is emitted, just as for participants.
            raceList?.let { emit(it) }
        }
    }
    val loadingTrigger = createMutableBoolean()
    /**
     * Overrides ActionHandler's loading flag, so the base class observes loadingTrigger.
     */
    override val loading = loadingTrigger.mirrorBoolean()
    val followingTrigger = createMutableBoolean()
    val followingLoading = followingTrigger.mirrorBoolean()

    private fun retrieveEvent(eventId: Long) {
        // The launch is tied to viewModelScope, so clearing the ViewModel cancels it. The returned
        // value is discarded, and event sees the refresh only through getLiveById.
        viewModelScope.launch {
            eventRepository.retrieveWithApplication(eventId)
                .unwrapData()
        }
    }
}
