/*
 * DiffUtil callback that reads the old list live from the adapter, so it must be dispatched before
 * items is replaced.
 */
package app.explore

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.ListUpdate

class FeaturedDiffCallback(private val adapter: FeaturedAdapter, private val newItems: List<ListUpdate.Featured>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.items.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newItems[newItemPosition]

    /**
     * Contents reuse item equality, so DiffUtil reports only moves, removals and inserts, never an
     * in-place change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition)
}
