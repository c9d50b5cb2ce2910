/*
 * Compares the adapter's current items with a new list for DiffUtil.
 */
package shortcut

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.ListShortcut

class ShortcutDiffCallback(
	private val adapter: ShortcutListAdapter,
	private val newList: List<ListShortcut>,
) : DiffUtil.Callback() {
	/**
	 * Identity is full equality, so a changed item is diffed as a removal plus an insertion.
	 */
	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return areContentsTheSame(oldItemPosition, newItemPosition)
	}

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		// Old items are read from the adapter, so it must keep its list until the diff is done.
		return adapter.items[oldItemPosition] == newList[newItemPosition]
	}

	override fun getNewListSize(): Int {
		return newList.size
	}

	override fun getOldListSize(): Int {
		return adapter.items.size
	}
}
