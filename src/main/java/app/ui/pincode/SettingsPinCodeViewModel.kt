package app.ui.pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.mirror
import app.repository.ProfileRepository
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
}
