/*
 * Navigation action from the tracking map to the race list. It carries selectedRaceId in a Bundle
 * under the "selectedRaceId" key, and the value defaults to -1 when none is given.
 */
package tracking

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionTrackingMapToRaceList(
    val selectedRaceId: Long = -1L
) : NavDirections {
    override fun getActionId(): Int = R.id.action_tracking_map_to_race_list
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("selectedRaceId", this@ActionTrackingMapToRaceList.selectedRaceId)
            return result
    }
}
