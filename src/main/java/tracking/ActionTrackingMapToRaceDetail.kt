/*
 * Navigation action from the tracking map to race detail. getArguments packs raceId into a Bundle
 * under "raceId", and raceId defaults to -1.
 */
package tracking

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionTrackingMapToRaceDetail(
    val raceId: Long = -1L
) : NavDirections {
    override fun getActionId(): Int = R.id.action_tracking_map_to_race_detail
    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("raceId", this@ActionTrackingMapToRaceDetail.raceId)
            return result
    }
}
