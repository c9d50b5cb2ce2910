/*
 * Digits typed on the keyboard arrive in searchTextLiveData, which ActionViewModel supplies
 * together with isLoading, hasError and clearSearch; pinObserver watches it and calls submit once
 * four characters are in. submit asks participantsRepository to follow participantIdInput's
 * participant with that code inside viewModelScope, switching the loading and error flags around
 * the call, then fires either pinAccepted and navigateToEvent or shakeEvent followed by
 * clearSearch. The observer is added in init without a lifecycle owner and removed in onCleared,
 * so the two must stay paired.
 */
package event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.livedata.MutableLiveEvent
import app.navigation.actions.ActionGlobalParticipantDetailSheet
import app.repository.ParticipantsRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.network.Status
import ui.binding.ActionViewModel

/**
 * Following a private participant by their PIN code: the keyboard fills the code; at four digits
 * it is sent with the follow request. Accepted: the participant is followed and their detail
 * opens; refused: the code shakes and is cleared.
 */
class EventState(private val participantsRepository: ParticipantsRepository) : ActionViewModel() {

    /** The participant to follow (the screen's argument). */
    val participantIdInput = MutableLiveData<Long>()

    val participant: LiveData<Participant> = participantIdInput.switchMap { participantsRepository.observeParticipant(it) }

    /** The loading overlay shows while the code is checked. */
    @JvmField val isActive: LiveData<Boolean> = isLoadingLiveData
    val isError: LiveData<Boolean> = hasErrorLiveData

    val shakeEvent = MutableLiveEvent<Boolean>()
    val pinAccepted = MutableLiveEvent<Participant>()
    val finishEvent = MutableLiveEvent<Boolean>()
    val navigateToEvent = MutableLiveEvent<NavDirections>()

    /**
     * Only a length of exactly four submits; calling clearSearch after a refusal starts the count
     * again from nothing.
     */
    private val pinObserver = Observer<String> { pin -> if (pin.length == 4) submit(pin) }

    init {
        searchTextLiveData.observeForever(pinObserver)
    }

    override fun onCleared() {
        searchTextLiveData.removeObserver(pinObserver)
    }

    private fun submit(pin: String) {
        // Without a participant id the code is dropped and nothing shows.
        val participantId = participantIdInput.value ?: return
        viewModelScope.launch {
            isLoading.value = true
            hasError.value = false
            val response = participantsRepository.followParticipant(participantId, pin)
            isLoading.value = false
            val followed = response.data
            // A SUCCESS status that brings no participant counts as refused.
            if (response.status == Status.SUCCESS && followed != null) {
                pinAccepted.setValue(followed)
                navigateToEvent.setValue(ActionGlobalParticipantDetailSheet(participantId = followed.participantId))
            } else {
                hasError.value = true
                shakeEvent.setValue(true)
                clearSearch()
            }
        }
    }

    /** The screen's action button closes it. */
    fun handleClick() {
        finishEvent.setValue(true)
    }
}
