/*
 * Exposes the repository's observed participants and a getFollowing call that wraps a fetch of
 * followed participants for an event in ActionHandler's startLoading and stopLoading. The list
 * reaches observers through the repository's LiveData, not through the fetch's return value.
 */
package app.widget.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.extensions.debounce
import app.extensions.unwrapData
import app.repository.ParticipantsRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant

class ParticipantWidgetViewModel(private val participantsRepository: ParticipantsRepository) :
    ActionHandler() {

    val followingParticipants: LiveData<List<Participant>> = participantsRepository.observeParticipants()

    init {
        // The mediator copies each emission of followingParticipants and is handed to debounce
        // with 300 ms on viewModelScope.
        MediatorLiveData<List<Participant>>().apply {
            addSource(followingParticipants) { value = it }
        }.debounce(viewModelScope, 300L)
    }

    fun getFollowing(eventId: Long) {
        viewModelScope.launch {
            // Shows loading during the fetch; the fetch result is discarded, as the list observes
            // the stored participants.
            startLoading()

            participantsRepository.retrieveFollowing(eventId).unwrapData()
            // Runs after unwrapData returns, whether or not it yielded data.
            stopLoading()
        }
    }
}
