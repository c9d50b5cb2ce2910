/*
 * Reports list differences between the adapter's current items and a new list, reading
 * adapter.items as the old list, so it must run before that list is replaced. Identity is plain
 * equality; two participants count as unchanged in content when their participantId values match.
 */
package app.timeline

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Participant

class TimelineDiffCallback(
    private val adapter: TimelineAdapter,
    private val newItems: List<Any>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.items[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = adapter.items[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Only the ids are compared, so changes to other participant fields are not reported as
        // content changes here.
        return if(oldItem is Participant && newItem is Participant) {
            oldItem.participantId == newItem.participantId
        } else {
            oldItem == newItem
        }
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return adapter.items.size
    }

}
