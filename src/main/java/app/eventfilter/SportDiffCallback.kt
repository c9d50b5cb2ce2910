/*
 * Compares the adapter's current items, as the old list, with newItems. Two rows count as the same
 * item only when they hold the identical Sport instance. Their contents match only when the data
 * classes are equal, so flipping isSelected shows up as a change and not as a move.
 */
package app.eventfilter

import androidx.recyclerview.widget.DiffUtil

class SportDiffCallback(
    private val adapter: SportAdapter,
    private val newItems: List<SportItem>
) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newItems[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.items[oldItemPosition].sport === newItems[newItemPosition].sport
    }
}
