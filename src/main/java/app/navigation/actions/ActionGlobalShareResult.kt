/*
 * Global navigation action to the share result screen; it passes the participant id as a Long
 * under participantId, which the destination must read with that key.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionGlobalShareResult(val participantId: Long) : NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
        putLong("participantId", participantId)
    }

    override fun getActionId(): Int = R.id.action_global_shareResultFragment

    override fun toString(): String =
        "ActionGlobalShareResultFragment(participantId=$participantId)"
}
