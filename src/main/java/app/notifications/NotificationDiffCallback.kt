/*
 * Compares the adapter's current items, as the old list, with a new list. It must run before items
 * is replaced, because the old side is read from the adapter.
 */
package app.notifications

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Notification

/**
 * Compares the inbox's rows before and after an update; a notification stays the same row while
 * its id does, and changes in place when it is read.
 */
class NotificationDiffCallback(
    private val adapter: NotificationAdapter,
    private val newList: List<Any>,
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = adapter.items[oldItemPosition]
        val new = newList[newItemPosition]
        // Two notifications match only with the same subclass and the same id, so a General and an
        // Article that share an id stay separate rows. Strings and headers match by equality, for
        // example "load_next" with "load_next".
        return if (old is Notification && new is Notification) old.javaClass == new.javaClass && old.id == new.id else old == new
    }

    /**
     * A row is rebound whenever the old and new items are not equal by equals.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.items[oldItemPosition] == newList[newItemPosition]

    /**
     * Read from the adapter each time, so items must not change while the diff runs.
     */
    override fun getOldListSize(): Int = adapter.items.size

    override fun getNewListSize(): Int = newList.size
}
