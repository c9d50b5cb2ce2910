/*
 * Diffs the adapter's current sportCounts against a new list, reading the old list live. Entries
 * are the same item when their sport matches, and their contents differ only when the two
 * SportCount values are unequal.
 */
package app.events.adapters

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.SportCount

class SportCountDiffCallback(
    private val adapter: SportCountAdapter,
    private val newSportCounts: List<SportCount>
) : DiffUtil.Callback() {

    override fun getOldListSize() = adapter.sportCounts.size

    override fun getNewListSize() = newSportCounts.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.sportCounts[oldItemPosition].sport == newSportCounts[newItemPosition].sport

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.sportCounts[oldItemPosition] == newSportCounts[newItemPosition]

}
