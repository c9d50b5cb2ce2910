/*
 * Each instance observes one LiveData of CountryListFragment. kind decides for the object's whole
 * life which branch onChanged takes, and any other kind ignores every value.
 */
package app.countries

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.feature.country_list.CountryListFragment

/**
 * Observer of the country list screen: [kind] 0 shows a new list of rows, 1 closes the screen once
 * the list is dismissed.
 */
class DialogHost(private val fragment: CountryListFragment, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val adapter = fragment.adapter
                // A null list is treated as empty, so every row is removed.
                val items = value as List<Any>? ?: emptyList()
                // The diff compares against the current rows, so it runs before they are replaced.
                val diff = DiffUtil.calculateDiff(ContinentDiffCallback(adapter, items))
                adapter.adapterItems.clear()
                adapter.adapterItems.addAll(items)
                // Dispatching after the swap lets the adapter's callbacks read the new rows.
                diff.dispatchUpdatesTo(adapter)
            }
            // Any non-null value is ignored, so only a null, as set by dismiss, pops the back
            // stack.
            1 -> if (value == null) fragment.findNavController().popBackStack()
        }
    }
}
