/*
 * Global navigation action to the event detail bottom sheet.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class EventDetailBottomSheetAction(val eventId: Long) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_eventDetailBottomSheetFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The id is stored under the key id, not eventId, and toString prints the same key.
        result.putLong("id", this.eventId)
        return result
    }

    override fun toString(): String = "ActionGlobalEventDetailBottomSheetFragment(id=$eventId)"
}
