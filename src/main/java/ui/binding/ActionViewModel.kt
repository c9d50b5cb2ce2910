/*
 * Base view model for a digit-entry search screen: it keeps search text, loading, error and
 * selected-participant LiveData, and appends digits to the text or clears it.
 */
package ui.binding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ActionHandler
import app.extensions.createMutableBoolean
import app.extensions.mirror
import app.extensions.mirrorBoolean
import nu.veldezo.event_core.data.model.Participant

abstract class ActionViewModel : ActionHandler() {

    private val searchText = MutableLiveData("")
    val searchTextLiveData: LiveData<String> = searchText

    val isLoading = createMutableBoolean()

    val isLoadingLiveData = isLoading.mirrorBoolean()

    val hasError = MutableLiveData<Boolean>()

    val hasErrorLiveData = hasError.mirror()

    val selectedParticipant = MutableLiveData<Participant>()

    val selectedParticipantLiveData = selectedParticipant.mirror()

    // Actions

    fun clearSearch() {
        searchText.value = ""
    }

    /** The keyboard's names: the typed text it reads (input) and writes (output), its scan key (trigger), a digit key. */
    @JvmField val input: LiveData<String> = searchTextLiveData
    /**
     * The same object as searchText, so writing here changes input and searchTextLiveData too.
     */
    @JvmField val output: MutableLiveData<String> = searchText
    @JvmField val trigger = MutableLiveData<Boolean>()
    fun performAction(digit: Int) = appendDigit(digit)

    fun appendDigit(digit: Int) {
        // Length is checked before appending, so text stops at four characters: "123" plus 7 gives
        // "1237", and further digits are dropped.
        if ((searchTextLiveData.value.orEmpty()).length < 4) {
            searchText.apply { value = searchTextLiveData.value.orEmpty() + digit }
        }
    }
}
