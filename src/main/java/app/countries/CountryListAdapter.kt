/*
 * Shows a flat, mixed list of continent headers and country-count rows in a RecyclerView.
 * adapterItems holds both kinds of item. View type 0 marks a ContinentItem and 1 marks everything
 * else. Click callbacks map the tapped position back to its item and forward either the
 * ContinentItem or the row's Country to onItemClick.
 */
package app.countries

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.countryLabel as displayName
import app.countries.CountryRowViewHolder as ConstraintViewHolder
import app.countries.ContinentViewHolder as ProfileHeaderViewHolder

class CountryListAdapter(
    val onItemClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ContinentDiffCallback reads this list as the old list when diffing.
     */
    val adapterItems: MutableList<Any> = mutableListOf()

    override fun getItemViewType(position: Int): Int {
        val item = adapterItems[position]
        // Any item that is not a ContinentItem gets type 1 and is later cast to CountryCount, so
        // such items must be CountryCount.
        return if (item is ContinentItem) 0 else 1
    }

    override fun getItemCount(): Int {
        return adapterItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // The click lambdas look up adapterItems when the click happens, so they see whatever
            // list is current then.
            ProfileHeaderViewHolder.getInstance(
                parent = parent,
                onClick = { pos -> onItemClick(adapterItems[pos] as ContinentItem) }
            )
        } else {
            ConstraintViewHolder.getInstance(
                parent = parent,
                onClick = { pos -> onItemClick((adapterItems[pos] as CountryCount).country) }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // ProfileHeaderViewHolder is an alias for ContinentViewHolder, and ConstraintViewHolder is
        // an alias for CountryRowViewHolder.
        if (holder is ProfileHeaderViewHolder) {
            val continentItem = adapterItems[position] as ContinentItem
            holder.binding.continentName.setText(continentItem.continent.nameRes)
            // Expanded continents show the minus icon and collapsed ones the plus icon.
            holder.binding.plusMinusIcon.setImageResource(
                if (continentItem.expanded) R.drawable.ic_minus_small
                else R.drawable.ic_plus_small
            )
        } else if (holder is ConstraintViewHolder) {
            val countryCount = adapterItems[position] as CountryCount

            holder.binding.flag.setImageResource(countryCount.country.flagResource)
            holder.binding.name.setText(countryCount.country.displayName())

            // The count is passed twice: once to choose the plural form and once as the format
            // argument. For example, a count of 1 picks the "one" form and prints 1.
            holder.binding.eventsAmount.setText(
                holder.binding.root.resources.getQuantityString(
                    R.plurals.general_events_amount,
                    countryCount.count,
                    countryCount.count
                )
            )
        }
    }
}
