/*
 * Navigation directions to the timetable. The race id goes into the arguments under the key
 * "raceId", and the action id comes from resources.
 */
package program

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionProgramToTimetable(private val raceId: Long) : NavDirections {
    override fun getArguments() = Bundle().apply {
        putLong("raceId", raceId)
    }
    override fun getActionId() = R.id.action_programBottomSheetFragment_to_timetableFragment

    override fun toString() = "ActionProgramBottomSheetFragmentToTimetableFragment(raceId=$raceId)"
}
