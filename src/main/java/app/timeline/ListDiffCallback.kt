/*
 * Lets DiffUtil compare the adapter's current items with a new list by plain equality. It reads
 * the old side live from adapter.items, so the diff must run before those items are replaced.
 */
package app.timeline

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(
    private val adapter: UpdatesAdapter,
    private val newList: List<Any>,
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is equality here, so an edited entry diffs as a removal plus an insertion,
        // never as a change.
        return areContentsTheSame(oldItemPosition, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.items[oldItemPosition] == newList[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return adapter.items.size
    }


    override fun getNewListSize(): Int {
        return newList.size
    }
}
