/*
 * Tells DiffUtil how the adapter's current items differ from a replacement list. Items match by
 * equals. Contents are compared by continent for continent rows and by country for country-count
 * rows.
 */
package app.countries

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.CountryCount

class ContinentDiffCallback(
    val adapter: CountryListAdapter,
    val newItems: List<Any>
) : DiffUtil.Callback() {

    /**
     * The old list is read live from the adapter, so the diff must run before adapterItems is
     * replaced.
     */
    override fun getOldListSize(): Int = adapter.adapterItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.adapterItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = adapter.adapterItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        if (oldItem is ContinentItem && newItem is ContinentItem) {
            return oldItem.continent == newItem.continent
        } else if (oldItem is CountryCount && newItem is CountryCount) {
            return oldItem.country == newItem.country
        }

        // Mixed or other item types fall back to plain equality.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
