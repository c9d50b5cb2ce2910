/*
 * Tells DiffUtil how the adapter's current items differ from a new list, counting items as equal
 * only when they compare equal.
 */
package app.timetable

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.TimetableItem

class TimetableDiffCallback(
    val adapter: TimetableAdapter,
    val newItems: List<TimetableItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size

    /**
     * Identity is full equality, so an edited item shows up as a removal plus an insertion.
     */
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ) = adapter.items[oldItemPosition] == newItems[newItemPosition]

}
