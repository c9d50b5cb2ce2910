/*
 * Turns a tapped ranking into the view model's default ranking id; the tap does nothing else here.
 */
package ranking

import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.feature.ranking.RankingListFragment

/** A tapped ranking becomes the selected (and saved) one, which loads its results. */
class RankingListClickHandler(val rlf: RankingListFragment) : (Ranking) -> Unit {
    override fun invoke(ranking: Ranking) {
        rlf.viewModel.setDefaultRankingId(ranking.id)
    }
}
