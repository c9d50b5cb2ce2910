/*
 * Compares the adapter's current sections with a new list using plain equality for both identity
 * and contents, so an edited section counts as removed and reinserted; it reads adapter.items, so
 * it must run before that list is replaced.
 */
package app.settings

import androidx.recyclerview.widget.DiffUtil
import app.race.ListItem

class UnitDiffCallback(private val adapter: UnitSettingsAdapter, private val newItems: List<ListItem.SectionItem>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(oldItemPosition, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.items[oldItemPosition] == newItems[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return adapter.items.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

}
