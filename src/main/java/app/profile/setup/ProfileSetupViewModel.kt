package app.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.extensions.createMutableBoolean
import app.extensions.mirror
import app.extensions.mirrorBoolean
import app.extensions.setTrue
import app.extensions.unwrapData
import app.repository.ProfileRepository
import app.theme.EventColors
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ProfileRole

class ProfileSetupViewModel(
    val profileRepository: ProfileRepository,
) : ActionHandler() {

    var selectedRole = ProfileRole.PARTICIPANT

    // region Behavior
    private val pageNumber = MutableLiveData(0)
    val pageNumberLive = pageNumber as LiveData<Int>
    // endregion

    // region Behavior
    private val proceedError = MutableLiveData<Boolean>()
    val proceedErrorLive = proceedError.mirror()
    // endregion

    // region Behavior
    @JvmField val isSent = createMutableBoolean()
    val isSentLive = isSent.mirrorBoolean()
    // endregion

    fun proceed() {
        // Without a current event nothing is sent and only the error flag is raised.
        if (EventColors.currentEvent == null) {
            proceedError.value = true
            return
        }

        if (selectedRole == ProfileRole.PARTICIPANT) {
            viewModelScope.launch {
                startLoading()

                // Participants advance a page only when the role update returns data; on failure
                // the page stays put.
                if (profileRepository.updateRole(selectedRole).unwrapData() != null) {
                    incrementPageNumber()
                }

                stopLoading()
            }
        } else {
            viewModelScope.launch {
                startLoading()

                // Other roles are sent as a nested event_settings map holding the role.
                if (profileRepository.updateProfile(
                        mapOf(
                            "event_settings" to mapOf(
                                "role" to selectedRole
                            )
                        )
                    ).unwrapData() != null
                ) {
                    // Successful non-participant updates raise proceedError and do not advance the
                    // page.
                    proceedError.value = true
                }

                stopLoading()
            }
        }
    }

    fun setPageNumber(pageNumber: Int) {
        // Skips equal values so observers are not re-triggered for the same page.
        if (this.pageNumber.value != pageNumber) {
            this.pageNumber.value = pageNumber
        }
    }

    fun incrementPageNumber() {
        // Starts from 0 when no page is set yet, so the first increment gives 1.
        setPageNumber((pageNumberLive.value ?: 0) + 1)
    }

    // region Screen
    /** The back button's clicks (isSent): each takes the pager one page back. */
    val proceedEnabled: LiveData<Boolean> get() = isSentLive

    private val startNumberInfo = createMutableBoolean()
    /** The start-number info button's clicks: each opens the start-number info sheet. */
    val pageLoading = startNumberInfo.mirrorBoolean()

    fun showStartNumberInfo() = startNumberInfo.setTrue()

    /** The page the pager shows. */
    val navigationEvent: LiveData<Int> get() = pageNumberLive

    /** The end of the set-up: a role other than participant saved, or the last step done. */
    val finishedEvent: LiveData<Boolean> get() = proceedErrorLive

    fun finish() {
        proceedError.value = true
    }
    // endregion

}
