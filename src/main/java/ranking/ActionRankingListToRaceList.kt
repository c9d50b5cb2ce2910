/*
 * Navigation action from the ranking list to the race list, carrying the selected race id as a
 * Long under "selectedRaceId", which defaults to -1.
 */
package ranking

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionRankingListToRaceList(
    val selectedRaceId: Long = -1
) : NavDirections {
    override fun getActionId() = R.id.action_ranking_list_to_race_list
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            result.putLong("selectedRaceId", selectedRaceId)
            return result
        }
}
