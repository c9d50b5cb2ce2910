/*
 * Adapter for a list mixing header types, lists of sport counts, event category collections and
 * lists of country counts. getItemViewType maps each item's runtime type to a view type,
 * onCreateViewHolder builds the matching holder and wires its callbacks to the constructor
 * lambdas, and onBindViewHolder fills it. Sport and event rows hold nested horizontal lists whose
 * scroll state is kept in savedStates by adapter position. That state is saved when a holder is
 * recycled or a favourite is toggled, and it is restored on the next bind. The adapter never
 * changes items itself; the list is filled from outside.
 */
package app.mireria

import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.event.holders.CountryViewHolder
import app.event.holders.EventListViewHolder
import app.event.holders.IndexViewHolder
import app.event.holders.SportListViewHolder
import app.events.adapters.SportCountDiffCallback
import app.events.adapters.EventDiffCallback
import app.event.holders.HorizontalSpacingDecoration
import app.event.holders.SportSpacingDecoration
import app.listitems.ManagedLayoutHolder
import app.listeners.Recyclable
import app.ranking.items.ShowAllItem
import app.databinding.CountryBinding
import app.databinding.ItemCountriesBinding
import app.databinding.IconTitleBinding as ItemMireRiaHeaderBinding
import app.databinding.RecyclerBinding3 as ItemHorizontalEventListBinding
import app.databinding.ListBinding2 as ItemHorizontalSportsListBinding
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_overview.model.MireRiaHeaderType
import nu.veldezo.event_core.setOnItemClickListener as setArrowClick
import nu.veldezo.event_core.countryLabel as countryName

/**
 * Adapter for rendering elements inside the event overview recycler view
 */
class MireRiaAdapter(
    val hasSportsFilter: Boolean,
    val supportedSports: List<Sport>,
    private val onItemClick: (Any) -> Unit,
    private val onAllCountriesClick: () -> Unit,
    private val onFavoriteClick: (Event) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows of mixed types, where each element's runtime type decides its view type.
     * EventsDiffCallback reads this list as the old list.
     */
    val items = mutableListOf<Any>()
    /**
     * Nested layout-manager states keyed by adapter position. On the next bind, a saved state is
     * applied to whichever row then sits at that position.
     */
    val savedStates = SparseArray<Parcelable>()

    override fun getItemCount() = items.size

    // View types: 1 = header, 2 = sports, 3 = event category, 4 = countries
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is MireRiaHeaderType -> 1
        is List<*> -> when (item.first()) {
            is SportCount -> 2
            is CountryCount -> 4
            else -> -1
        }
        is EventCategoryCollection -> 3
        else -> -1
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is IndexViewHolder -> {
                val item = items[position] as MireRiaHeaderType
                holder.binding.titleView.setText(item.titleRes)
                // Only headers with showArrow show the arrow icon, and only those headers get a
                // click listener.
                holder.binding.iconView.visibility = if (item.showArrow) View.VISIBLE else View.GONE

                // Item has an arrow
                if (item.showArrow)
                // Handle click
                    holder.setArrowClick(holder.onIndexClicked)

                    // Item is a header, remove click listener
                else {
                    // Holders are reused, so a holder that earlier bound an arrow header would
                    // still carry its listener. Clearing the listener, clickable and focusable
                    // stops a plain header from reacting to taps.
                    holder.binding.root.setOnClickListener(null)
                    holder.binding.root.isClickable = false
                    holder.binding.root.isFocusable = false
                }
            }

            is SportListViewHolder -> {
                val item = items[position] as List<SportCount>

                // Get restored state if previously saved
                val holderState = savedStates[position]

                // Update item decoration
                val spacing = holder.binding.root.resources.getDimensionPixelSize(R.dimen.spacing_general)

                // Set holder state
                if (holderState != null)
                    // Restores the nested scroll offset stored when this row was last recycled, so
                    // the list does not jump back to its start.
                    holder.layoutManager.onRestoreInstanceState(holderState)

                // Set spacing
                holder.itemDecoration?.also(holder.binding.list::removeItemDecoration)
                // The previous decoration is removed first, because otherwise each rebind would
                // add one more and the spacing would keep growing.
                holder.itemDecoration = SportSpacingDecoration(spacing).also(holder.binding.list::addItemDecoration)

                // Notify adapter for changes
                with(holder.adapter) {
                    // The diff is computed while the nested adapter still holds its old
                    // sportCounts. After that the list is swapped and the updates are dispatched,
                    // so only the sport entries that changed are re-bound.
                    DiffUtil.calculateDiff(
                        SportCountDiffCallback(
                            this,
                            item
                        )
                    ).apply {
                        sportCounts.clear()
                        sportCounts.addAll(item)
                        dispatchUpdatesTo(this@with)
                    }
                }
            }

            is EventListViewHolder -> {
                val item = items[position] as EventCategoryCollection

                // Get restored state if previously saved
                val holderState = savedStates[position]

                // Update item decoration
                val spacing = holder.binding.root.resources.getDimensionPixelSize(R.dimen.spacing_general)

                // Set holder state
                if (holderState != null)
                    holder.layoutManager.onRestoreInstanceState(holderState)

                // Set spacing
                holder.itemDecoration?.also(holder.binding.recyclerView::removeItemDecoration)
                holder.itemDecoration =
                    HorizontalSpacingDecoration(spacing).also(holder.binding.recyclerView::addItemDecoration)

                // Notify adapter for changes
                with(holder.adapter) {
                    // For example, a category with count 12 and 10 loaded events gets 11 entries,
                    // the last being a ShowAllItem that carries the category and the total of 12.
                    // With a count of 10, no extra entry is added.
                    val combinedItems = item.items.toMutableList<Any>().apply {
                        // Add "Show all" item last if there are more items to show
                        if (item.count > item.items.size)
                            add(ShowAllItem(item.category, item.count))
                    }

                    // As with the sports row, the diff runs against the nested adapter's old items
                    // before they are replaced.
                    DiffUtil.calculateDiff(
                        EventDiffCallback(
                            this,
                            combinedItems
                        )
                    ).apply {
                        items.clear()
                        items.addAll(combinedItems)
                        dispatchUpdatesTo(this@with)
                    }
                }
            }

            is CountryViewHolder -> {
                val item = items[position] as List<CountryCount>

                val context = holder.binding.root.context

                // Remove any existing buttons
                holder.binding.buttonContainer.removeAllViews()

                // One button is inflated and attached to the container for each country count, so
                // three counts give three buttons. The earlier clearing keeps buttons from a
                // previous bind from piling up.
                for (countryCount in item) {
                    CountryBinding.inflate(LayoutInflater.from(context), holder.binding.buttonContainer, true)
                        .apply {
                            flag.setImageResource(countryCount.country.flagResource)
                            name.text = countryCount.country.countryName()

                            // The count both selects the plural form and is formatted into the
                            // text. In English, a count of 1 picks the singular form.
                            val eventStringAmount = countryCount.count
                            eventsAmount.text =
                                context.resources.getQuantityString(
                                    R.plurals.general_events_amount,
                                    eventStringAmount,
                                    eventStringAmount
                                )

                            // Handle click
                            root.setOnClickListener { holder.onCountryClicked(countryCount.country) }
                        }
                }
            }
        }
    }

    /**
     * View types 1 to 3 get their own holders. Type 4, and any other value including -1, falls
     * through to a CountryViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                IndexViewHolder(
                    ItemMireRiaHeaderBinding.inflate(layoutInflater, parent, false),
                    { position ->
                        val type = items[position] as MireRiaHeaderType
                        // The SPORTS header maps to null, so tapping its arrow does nothing. The
                        // time headers pass the matching preset to onItemClick.
                        when (type) {
                            MireRiaHeaderType.SPORTS -> null
                            MireRiaHeaderType.TODAY -> EventFilterPreset.TodayPreset
                            MireRiaHeaderType.UPCOMING -> EventFilterPreset.UpcomingPreset
                            MireRiaHeaderType.FINISHED -> EventFilterPreset.FinishedPreset
                        }
                            .also { if (it != null) onItemClick(it) }
                    }
                )
            }

            2 -> {
                // A tapped sport is wrapped in a SportPreset before it reaches onItemClick.
                SportListViewHolder(
                    ItemHorizontalSportsListBinding.inflate(layoutInflater, parent, false),
                    { onItemClick(EventFilterPreset.SportPreset(it)) }
                )
            }

            3 -> {
                // There are three callbacks: a nested item click, a favourite toggle and a
                // show-all click. Before the favourite toggle, the row's nested scroll state is
                // saved under its position, so a later rebind can restore it.
                EventListViewHolder(
                    ItemHorizontalEventListBinding.inflate(layoutInflater, parent, false),
                    { onItemClick(it) },
                    { holder, event ->
                        savedStates.put(
                            holder.bindingAdapterPosition,
                            holder.layoutManager.onSaveInstanceState()
                        )
                        onFavoriteClick(event)
                    },
                    {
                        // The show-all item's category is mapped to the matching time preset.
                        onItemClick(
                            when (it.category) {
                                EventCategory.TODAY -> EventFilterPreset.TodayPreset
                                EventCategory.UPCOMING -> EventFilterPreset.UpcomingPreset
                                EventCategory.FINISHED -> EventFilterPreset.FinishedPreset
                            }
                        )
                    }
                )
            }

            else -> {
                // A country click becomes a CountryPreset keyed by the country's alpha2 code. The
                // second callback opens the full country list.
                CountryViewHolder(
                    ItemCountriesBinding.inflate(layoutInflater, parent, false),
                    { onItemClick(EventFilterPreset.CountryPreset(it.alpha2)) },
                    { onAllCountriesClick() }
                )
            }
        }
    }

    /**
     * Holders with their own layout manager store its state under their position before they are
     * reused. The when takes only the first matching branch, so a holder that is both
     * ManagedLayoutHolder and Recyclable only has its state saved.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            // Save state of this holder before recycling it
            is ManagedLayoutHolder -> savedStates.put(
                holder.bindingAdapterPosition,
                holder.getLayoutManager().onSaveInstanceState()
            )

            // Recycle nested adapter
            is Recyclable -> holder.clearImage()
        }
    }
}
