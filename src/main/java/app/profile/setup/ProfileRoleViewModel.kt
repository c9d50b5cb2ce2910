/*
 * Holds the chosen profile role, which starts as PARTICIPANT and changes only through setRole. It
 * derives whether the participant is chosen, and hasRole maps every emission to true because the
 * field always holds a role.
 */
package app.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.ActionHandler
import app.extensions.mirrorBoolean
import nu.veldezo.event_core.data.model.ProfileRole

class ProfileRoleViewModel : ActionHandler() {

    // region Behavior
    private val selectedRole = MutableLiveData(ProfileRole.PARTICIPANT)
    val selectedRoleLive = selectedRole as LiveData<ProfileRole>

    val isParticipantLive = selectedRoleLive.map { it == ProfileRole.PARTICIPANT }

    /** The continue button is enabled once a role is chosen. */
    @JvmField
    val hasRole: LiveData<Boolean> = selectedRoleLive.map { true }
    // endregion
    
    // region Behavior
    @JvmField val canContinue = MutableLiveData<Boolean>()
    val canContinueLive = canContinue.mirrorBoolean()
    // endregion

    fun setRole(role: ProfileRole) {
        // setValue must run on the main thread, and observers are notified even when the same role
        // is set again.
        selectedRole.value = role
    }

}
