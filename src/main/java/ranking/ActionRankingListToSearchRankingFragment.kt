/*
 * Navigation action from the ranking list to the ranking search screen, putting both the race id
 * and the ranking id into the argument Bundle as Longs.
 */
package ranking

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionRankingListToSearchRankingFragment(
    val raceId: Long,
    val rankingId: Long
) : NavDirections {
    override fun getActionId() = R.id.action_ranking_list_to_searchRankingFragment
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            result.putLong("raceId", raceId)
            result.putLong("rankingId", rankingId)
            return result
        }
}
