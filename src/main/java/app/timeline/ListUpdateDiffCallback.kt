/*
 * Diffs the timeline adapter's current items against a one-entry list that holds only the given
 * ListUpdate.
 */
package app.timeline

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.ListUpdate

/**
 * A diff callback to trigger an adapter update for [ListUpdate] items
 */
class ListUpdateDiffCallback(
    private val adapter: TimelineAdapter,
    private val listUpdate: ListUpdate,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return adapter.items.size
    }

    override fun getNewListSize(): Int {
        // The new side is just listUpdate at index 0, so newItemPosition is never read below, and
        // old items not equal to it diff as removed.
        return 1
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(oldItemPosition, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.items[oldItemPosition] == listUpdate
    }
}
