/*
 * Lets DiffUtil compare the adapter's current rankings with a new list. Rows match by id, and a
 * matched row is redrawn only when the two Ranking objects are not equal.
 */
package ranking

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Ranking

/** Diffs the adapter's rankings (read before they are replaced) against [newRankings], by id. */
class RankingDiffCallback(private val adapter: RankingAdapter, private val newRankings: List<Ranking>) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.rankings.size
    override fun getNewListSize() = newRankings.size
    /**
     * Matching on id keeps a ranking whose name changed in its row, updating it instead of
     * removing it and adding it again.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.rankings[oldItemPosition].id == newRankings[newItemPosition].id
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.rankings[oldItemPosition] == newRankings[newItemPosition]
}
