/*
 * Global navigation action to tracking. Both ids default to -1 and are always written, so the
 * destination receives -1 for any id the caller leaves out.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionGlobalTracking(
    val participantId: Long = -1,
    val raceId: Long = -1
) : NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
        putLong("participantId", participantId)
        putLong("raceId", raceId)
    }

    override fun getActionId(): Int = R.id.action_global_tracking
}
