/*
 * Diffs the sponsor adapter's current list against a new one. Like the category callback, it reads
 * the old items live, so it is only valid before the adapter's list changes.
 */
package sponsor

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Sponsor

class SponsorDiffCallback(
    private val adapter: SponsorAdapter,
    private val newSponsors: List<Sponsor>
) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.sponsors.size

    override fun getNewListSize() = newSponsors.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.sponsors[oldItemPosition] == newSponsors[newItemPosition]
}
