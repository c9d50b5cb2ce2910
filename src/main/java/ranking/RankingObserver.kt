/*
 * Shows the filter action button only for filterable rankings and moves the list's selection
 * highlight to the row whose id matches the new ranking.
 */
package ranking

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.feature.ranking.RankingListFragment

/**
 * Selects the active ranking in the ranking list
 */
class RankingObserver(val rlf: RankingListFragment) : Observer<Ranking> {
    override fun onChanged(t: Ranking?) {
        if (t != null) {
            with(rlf.binding) {
                actionButton.isVisible = t.filterable

                // The position is -1 when no adapter exists or no row has the same id.
                val rankingIndex = rlf.listAdapter?.rankings?.indexOfFirst { it.id == t.id } ?: -1
                rlf.listAdapter?.also {
                    val previous = it.selectedPosition
                    it.selectedPosition = rankingIndex
                    // Both the old and the new row are rebound, e.g. moving from 2 to 5 redraws
                    // rows 2 and 5.
                    it.notifyItemChanged(previous)
                    it.notifyItemChanged(rankingIndex)
                }

                recyclerView.scrollToPosition(rankingIndex)
            }
        }
    }
}
