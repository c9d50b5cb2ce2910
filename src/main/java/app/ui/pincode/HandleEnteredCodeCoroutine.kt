package app.ui.pincode

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import app.extensions.unwrapData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.meetmijntijd.greatrun.R

suspend fun SettingsPinCodeViewModel.handleEnteredCode(code: String) {
    // Waits 200 ms before handling the code, after which the input is reset for the confirmation
    // entry.
    delay(200)

    val first = pendingCode

    if (first == null) {
        // First entry: store it and ask for confirmation
        pendingCode = code
        clearSearch()
        mutableStatusMessage.value = R.string.settings_pin_code_status_second_entry
    } else if (first == code) {
        // Codes match: save the new PIN
        viewModelScope.launch {
            startLoading()
            // pinUpdated fires only when unwrapData yields a non-null result; a null result still
            // ends the action.
            profileRepository.updatePrivacy(true, code).unwrapData()?.let {
                mutablePinUpdated.value = true
            }
            stopLoading()
        }
    } else {
        // Mismatch: reset and show error
        mutableStatusMessage.value = R.string.settings_pin_code_status_no_match
        hasError.value = true
        pendingCode = null
        clearSearch()
    }
}

/** The keyboard's four digits handed to [handleEnteredCode], as PinCodeObserver launches it in the view model's scope. */
class PinCodeSubmitCoroutine(
    private val viewModel: SettingsPinCodeViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.handleEnteredCode(code)
}
