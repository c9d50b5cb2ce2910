/*
 * Compares the adapter's current items with a new list for DiffUtil. The old list is read live
 * from adapter.items on every call, so that list must stay unchanged until the diff has been
 * computed.
 */
package app.events.adapters

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Event

class EventDiffCallback(
    private val adapter: EventListAdapter,
    private val newItems: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size

    // Events are matched by id, all other items by equality
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        when {
            // Two Events with the same id but unequal values count as one item whose contents
            // changed, so that row is updated in place rather than removed and reinserted.
            adapter.items[oldItemPosition] is Event && newItems[newItemPosition] is Event ->
                (adapter.items[oldItemPosition] as Event).id == (newItems[newItemPosition] as Event).id

            else -> adapter.items[oldItemPosition] == newItems[newItemPosition]
        }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newItems[newItemPosition]
}
