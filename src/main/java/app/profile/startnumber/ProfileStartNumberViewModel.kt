/*
 * Holds the state of the start-number sheet: the typed number, whether it can be submitted, and a
 * navigation state that the sheet follows after a profile load, a submit or an unlink.
 * updateStartNumber and the unlink coroutine send their requests through ProfileRepository in
 * viewModelScope, each between beginAction and endAction, and turn the answer into a
 * NavigationState. Most fields come in pairs: a mutable LiveData written here and a read-only
 * LiveData for observers.
 */
package app.profile.startnumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.extensions.createMutableBoolean
import app.extensions.mirror
import app.extensions.mirrorBoolean
import app.extensions.setTrue
import app.repository.ProfileRepository
import app.network.NetworkStatus as ErrorReporter
import app.util.validation.StartNumberValidator
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.network.Status

class ProfileStartNumberViewModel(
    val profileRepository: ProfileRepository,
    val analytics: Analytics,
) : ActionHandler() {
    val startNumberInput = MutableLiveData<String?>()
    /**
     * Passes a new input on only when it differs from the last one, so typing the same text again
     * does not notify observers again.
     */
    val startNumberInputLive: LiveData<String?> = Transformations.distinctUntilChanged(startNumberInput)

    val navigationState = MutableLiveData<NavigationState>()
    val navigationStateLive: LiveData<NavigationState> = navigationState

    val linkedState = MutableLiveData<Boolean>()
    val linkedStateLive: LiveData<Boolean> = linkedState

    val unlinkConfirmVisible = MutableLiveData<Boolean>()
    val unlinkConfirmVisibleLive: LiveData<Boolean> = unlinkConfirmVisible.mirror()

    /**
     * Runs each input value through StartNumberValidator.isValid to decide whether submit is
     * enabled.
     */
    val submitEnabledLive: LiveData<Boolean> =
        Transformations.map(startNumberInput, StartNumberValidator::isValid)

    val unlinkVisible = MutableLiveData<Boolean>()
    val unlinkVisibleLive: LiveData<Boolean> = unlinkVisible.mirrorBoolean()

    override val loading = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loading.mirrorBoolean()

    val saving = MutableLiveData<Boolean>()
    val savingLive: LiveData<Boolean> = saving.mirrorBoolean()

    val unlinkTrigger = createMutableBoolean()
    val unlinkTriggerLive: LiveData<Boolean> = unlinkTrigger.mirrorBoolean()

    fun showUnlinkConfirm() {
        unlinkConfirmVisible.value = true
    }

    fun submitOrUnlink() {
        // linkedStateLive is linkedState itself. A true value fires the unlink trigger, while
        // false or a null that was never set shows the unlink option.
        if (linkedStateLive.value == true) {
            unlinkTrigger.setTrue()
        } else {
            unlinkVisible.setTrue()
        }
    }

    fun updateNavigationState(profile: Profile) {
        navigationState.value = when {
            // Relies on participant being non-null whenever isParticipant is true. A profile with
            // start number "42" and no participant becomes Linkable; one with no start number and
            // no participant stays Idle.
            profile.isParticipant -> NavigationState.Linked(profile.participant!!)
            profile.eventSettings?.startNumber != null && profile.participant == null -> NavigationState.Linkable
            else -> NavigationState.Idle
        }
    }

    /** Whether the linking progress shows; the observers set it with each state. */
    val progressVisible = MutableLiveData<Boolean>()

    fun setProgressVisible(visible: Boolean) {
        progressVisible.value = visible
    }

    /** Clears the typed start number after the server refused it. */
    fun resetStartNumber() {
        startNumberInput.value = ""
    }

    fun reset() = resetStartNumber()

    /** Unlinks the profile's start number at the server. */
    fun unlinkStartNumber() {
        viewModelScope.launch { UnlinkStartNumberCoroutine(this@ProfileStartNumberViewModel)() }
    }

    /** A refused number (taken, or not valid): the set-up page shakes the number on this signal. */
    fun handleError() {
        unlinkConfirmVisible.value = true
    }

    fun setLinked(linked: Boolean) {
        linkedState.value = linked
    }

    fun updateStartNumber() {
        viewModelScope.launch {
            beginAction()

            // Sends only event_settings.start_number, with the input's current value, which may be
            // null.
            val result = profileRepository.updateProfile(
                mapOf(
                    "event_settings" to mapOf(
                        "start_number" to startNumberInput.value
                    )
                )
            )

            // Any other status leaves navigationState as it was.
            when (result.status) {
                Status.SUCCESS -> {
                    val participant = result.data?.participant

                    // The state is Linked only if the server's participant carries the typed
                    // number. Input "42" with participant number "42" links; "41", or no
                    // participant, leaves it Linkable.
                    if (participant != null && participant.startNumber == startNumberInput.value) {
                        navigationState.value = NavigationState.Linked(participant)
                    } else {
                        navigationState.value = NavigationState.Linkable
                    }
                }
                Status.ERROR -> {
                    val error = result.error

                    // An ERROR result without an error object changes no state.
                    if (error != null) {
                        val code = error.status

                        // 409 and 422 mean the start number was rejected
                        if (code != 409 && code != 422) {
                            ErrorReporter.handle(error)
                        } else {
                            // Keeps the code, so the sheet can tell 409 from 422.
                            navigationState.value = NavigationState.Invalid(code)
                        }
                    }
                }
            }

            endAction()
        }
    }

    sealed class NavigationState {
        object Idle : NavigationState()
        object Unlinked : NavigationState()
        object Linkable : NavigationState()
        data class Linked(val participant: Participant) : NavigationState()
        data class Invalid(val code: Int) : NavigationState()
    }
}
