/*
 * Navigation action from the ranking list to the ranking filter screen, putting the required
 * ranking id into the argument Bundle under "rankingId".
 */
package ranking

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionRankingListToRankingFilterFragment(
    val rankingId: Long
) : NavDirections {
    override fun getActionId() = R.id.action_ranking_list_to_rankingFilterFragment
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            result.putLong("rankingId", rankingId)
            return result
        }
}
