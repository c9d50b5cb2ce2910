package app.ui.pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.mirror
import app.livedata.MutableLiveEvent
import app.repository.ProfileRepository
import nu.veldezo.event_core.data.model.Profile
import ui.binding.ActionViewModel
import nl.meetmijntijd.greatrun.R

class SettingsPinCodeViewModel(
    val profileRepository: ProfileRepository
) : ActionViewModel() {

    /** Holds the first-entry PIN while waiting for confirmation. */
    var pendingCode: String? = null

    /**
     * Set to true once both PIN entries match and the repository update returns data.
     */
    val mutablePinUpdated = MutableLiveData<Boolean>()
    val pinUpdated: LiveData<Boolean> = mutablePinUpdated.mirror()

    /**
     * Starts on the first-entry prompt; the handler later switches it to the second-entry or
     * no-match text.
     */
    val mutableStatusMessage = MutableLiveData<Int>(R.string.settings_pin_code_status_first_entry)
    val statusMessage: LiveData<Int> = mutableStatusMessage

    /** The saving overlay (the layout's container) and the screen's loading observer. */
    @JvmField val needsShowPin: LiveData<Boolean> = loading
    val loadingLive: LiveData<Boolean> = loading

    /** The stored profile, whose picture, initials and name the screen shows. */
    val profile: LiveData<Profile> = profileRepository.observeProfile()

    /** The layout's action button closes the screen. */
    val closeEvent = MutableLiveEvent<Boolean>()

    fun onActionClick() {
        closeEvent.setValue(true)
    }

    /** Starts the entry over at the first of the two PIN codes. */
    fun resetPin() {
        pendingCode = null
        clearSearch()
        mutableStatusMessage.value = R.string.settings_pin_code_status_first_entry
    }
}
