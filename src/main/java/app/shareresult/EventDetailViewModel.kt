package app.shareresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.extensions.mirror
import app.extensions.mirrorBoolean
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import kotlinx.coroutines.launch

class EventDetailViewModel(
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository
) : ActionHandler() {
    // Participant looked up by the selected id
    val participantId = MutableLiveData<Long>()
    /**
     * Recomputed on every participantId change, calling getParticipant on the main thread.
     */
    val participant: LiveData<Participant> = participantId.switchMap {
        participantsRepository.observeParticipant(it)
    }

    // Notify the UI when loading
    val loading2 = MutableLiveData<Boolean>()
    /**
     * Exposed read-only so observers cannot write loading2.
     */
    val loadingState2: LiveData<Boolean> = loading2

    // Selfie related live data
            val selfieLoading = MutableLiveData<Boolean>()
            val selfieLoadingState = selfieLoading.mirrorBoolean()

            val selfieDisabled = MutableLiveData<Boolean>()
            val selfieDisabledState = selfieDisabled.mirror()

            val showSelfieHint = MutableLiveData<Boolean>()
            val showSelfieHintState = showSelfieHint.mirror()

    // When we know the participant...
    val race: LiveData<Race> = participant.switchMap {
      // race emits only after a participant is set and the chain is observed, and it is refetched
      // on each participant change.
      viewModelScope.launch { RetrieveRaceCoroutine(this@EventDetailViewModel, it.raceId) }
      raceRepository.getRace(it.raceId)
    }

    // The map card shows once the participant's race is stored
    @JvmField
    val mapVisible: LiveData<Boolean> = race.map { it != null }

    // Set by the back button; the screen closes
    @JvmField
    val backPressed = MutableLiveData<Boolean>()

    // The participant whose result the share button asked to share; the screen snapshots its map
    val shareResult = MutableLiveData<Participant>()

    /** The share button: shares the result of the participant shown, once it is loaded. */
    fun onAction() {
        participant.value?.let { shareResult.value = it }
    }
}
