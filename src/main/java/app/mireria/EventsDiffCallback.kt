/*
 * DiffUtil callback that compares the adapter's current items with a replacement list. It reads
 * adapter.items directly, so the diff has to be calculated before that list is replaced.
 */
package app.mireria

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.EventCategoryCollection

class EventsDiffCallback(
    private val adapter: MireRiaAdapter,
    private val newItems: List<Any>
) :
    DiffUtil.Callback() {
    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = adapter.items[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Nested lists count as unchanged when their sizes match, and category collections count
        // as unchanged when their categories match. A true result means DiffUtil dispatches no
        // change for that row, so it is not re-bound.
        when {
            oldItem is List<*> && newItem is List<*> -> {
                return oldItem.size == newItem.size
            }
            oldItem is EventCategoryCollection && newItem is EventCategoryCollection -> {
                return oldItem.category == newItem.category
            }
            else -> {
                return areItemsTheSame(oldItemPosition, newItemPosition)
            }
        }
    }
}
