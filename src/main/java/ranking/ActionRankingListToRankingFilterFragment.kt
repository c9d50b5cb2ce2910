package ranking

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionRankingListToRankingFilterFragment(
    val rankingId: Long
) : NavDirections {
    override val actionId = R.id.action_ranking_list_to_rankingFilterFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key "rankingId" must match the argument name the filter screen reads.
            result.putLong("rankingId", rankingId)
            return result
        }
}
