/*
 * DiffUtil callback comparing the header adapter's live items with a new list, so it must be
 * dispatched before items is overwritten.
 */
package app.explore

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.ExploreHeaderComponent

class HeaderDiffCallback(
    private val adapter: ExploreHeaderAdapter,
    private val newItems: List<ExploreHeaderComponent>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.items.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newItems[newItemPosition]

    /**
     * Contents reuse item equality, so DiffUtil never reports an in-place change, only moves,
     * removals and inserts.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition)
}
