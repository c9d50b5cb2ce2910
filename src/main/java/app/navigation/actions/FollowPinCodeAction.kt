/*
 * Global navigation action to the follow pin code screen. It puts the participant id into the
 * argument Bundle under participantId, and toString names the action.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class FollowPinCodeAction(val participantId: Long) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_followPinCodeFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("participantId", this.participantId)
        return result
    }

    override fun toString(): String = "ActionGlobalFollowPinCodeFragment(participantId=$participantId)"
}
