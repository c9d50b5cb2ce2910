/*
 * Global navigation action to the ixlaVia dialog, carrying one participant id as a Long under
 * participantId, the key the destination must read.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionGlobalIxlaViaDialog(val participantId: Long) : NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
        putLong("participantId", participantId)
    }

    override fun getActionId(): Int = R.id.action_global_ixlaViaDialogFragment

    override fun toString(): String =
        "ActionGlobalIxlaViaDialogFragment(participantId=$participantId)"
}
