/*
 * Navigation directions to the timetable screen, carrying one race id as the Long argument
 * "raceId" under the explore-to-timetable action.
 */
package app.explore

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

class ActionExploreToTimetable(val raceId: Long) : NavDirections {
    override fun getActionId(): Int = R.id.action_explore_to_timetableFragment
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("raceId", this.raceId)
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionExploreToTimetable) return false
        // Equality and hashCode use only raceId, so two directions for the same race compare
        // equal.
        return this.raceId == other.raceId
    }
    override fun hashCode(): Int = raceId.hashCode()
    override fun toString(): String = "ActionExploreToTimetableFragment(raceId=" + this.raceId + ")"
}
