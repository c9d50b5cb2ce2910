/*
 * Global navigation action to the participant detail bottom sheet; it puts the participant id into
 * the Bundle as a Long under participantId, the same key the destination reads back.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionGlobalParticipantDetailSheet(val participantId: Long) : NavDirections {
    override fun getArguments(): Bundle = Bundle().apply {
        putLong("participantId", participantId)
    }

    override fun getActionId(): Int = R.id.action_global_participantDetailBottomSheetFragment

    override fun toString(): String =
        "ActionGlobalParticipantDetailBottomSheetFragment(participantId=$participantId)"
}
