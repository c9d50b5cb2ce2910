/*
 * Renders the event filter sheet as a RecyclerView list with one row per filter section, each
 * row's view type being the ordinal of its EventFilterKey. Assigning `filter` rebuilds the row
 * list from that value and rebinds every row. The adapter never edits the filter itself: each
 * holder callback copies the current `filter` with one field replaced and passes it to
 * `onFilterChanged`, so a change only shows once the owner assigns the result back. Whether the
 * sport and date sections are open is tracked locally in `expandedKeys` and read during binding.
 */
package app.eventfilter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.countrypicker.FilterSectionClickListener as ActionClickListener
import app.countrypicker.ClearIconWatcher
import app.countrypicker.CountryListHolder
import app.countrypicker.CountryPickerClickListener
import app.countrypicker.DateFormatter
import app.countrypicker.DateRangeHolder
import app.countrypicker.IconVisibilityWatcher
import app.countrypicker.PaceRangeSliderListener
import app.countrypicker.RaceStateToggleLambda
import app.countrypicker.RangeSliderHolder
import app.countrypicker.RangeSliderListener
import app.countrypicker.SportFilterHolder
import app.countrypicker.SwitchHolder
import app.databinding.CountryInputBinding as ItemEventFilterCountryBinding
import app.databinding.DateRangeBaseBinding as ItemEventFilterDateRangeBinding
import app.databinding.RangeSliderBinding2 as ItemEventFilterDistanceBinding
import app.databinding.SwitchItemBinding as ItemEventFilterRaceStateBinding
import app.databinding.SportListBinding as ItemEventFilterSportBinding
import app.event.ui.ClearDateClickListener
import app.race.EventFilter
import views.colorResOf as themeColor
import com.blongho.country_data.Country
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import java.time.ZoneId
import kotlin.math.max
import kotlin.math.min
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.countryLabel as countryName
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/**
 * `expandable` decides whether the sport row exists at all, `supportedSports` feeds the sport
 * holder's inner list, and `fragmentManager` is used only to show the date range picker dialog.
 */
class EventFilterAdapter(
    private val fragmentManager: FragmentManager,
    private val supportedSports: List<Sport>,
    private val expandable: Boolean,
    private val onFilterChanged: (EventFilter) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The input/output for this adapter
     * (all the filtering state is managed externally,
     * the implementation is only responsible for
     * the presentation and sending the callbacks)
     */
    var filter: EventFilter = EventFilter()
        set(value) {
            // The filter is stored before the rows are built because the holder callbacks read
            // `filter` when they make their copies. Rows follow a fixed order: sport (only when
            // expandable), country, date range, distance, state. With expandable false there are
            // four rows and every position shifts down by one.
            field = value
            items.clear()
            if (expandable) items.add(EventFilterItem(EventFilterKey.SPORT, value.sports))
            items.add(EventFilterItem(EventFilterKey.COUNTRY, value.country))
            items.add(EventFilterItem(EventFilterKey.DATE_RANGE, value.dateRange))
            items.add(EventFilterItem(EventFilterKey.DISTANCE, value.distance))
            items.add(EventFilterItem(EventFilterKey.STATE, value.states))
            // No diffing happens at this level, so even a single switch toggle that comes back
            // through `filter` rebinds all rows.
            notifyDataSetChanged()
        }

    /**
     * The items to display in the RecyclerView
     */
    private val items = mutableListOf<EventFilterItem<*>>()

    /**
     * The keys of the items that are expanded or collapsed
     * All items are collapsed by default, unless they have a value
     */
    private val expandedKeys = mutableListOf<EventFilterKey>()

    /**
     * A section that holds a value is drawn expanded whatever `expandedKeys` contains; only empty
     * sections depend on the toggled keys.
     */
    private fun isExpanded(item: EventFilterItem<*>) =
        expandedKeys.contains(item.key) || item.value != null

    /**
     * Each call flips membership, adding the key the first time and removing it the next, so the
     * list never holds a key twice; it is handed to the sport and date holders as their header
     * callback.
     */
    private val onExpanded: (EventFilterKey) -> Unit = { key: EventFilterKey ->
        if (!expandedKeys.contains(key)) {
            expandedKeys.add(key)
        } else {
            expandedKeys.remove(key)
        }
    }

    /**
     * onCreateViewHolder compares against this ordinal, and any view type it doesn't match falls
     * through to the date range holder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].key.ordinal
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Sport
        if (viewType == EventFilterKey.SPORT.ordinal) {
            // This toggles the tapped sport in a copy of the current selection. For example, a
            // selection holding only sport A becomes empty when A is tapped, and the empty list is
            // sent as null, so "nothing selected" is stored the same way as "no selection".
            // `filter` is read when the lambda runs, not when it is created, so an older holder
            // still copies the latest filter.
            val onClick = { item: SportItem ->
                val sports = filter.sports?.toMutableList() ?: mutableListOf()
                if (sports.contains(item.sport))
                    sports.remove(item.sport)
                else
                    sports.add(item.sport)

                onFilterChanged(filter.copy(sports = sports.ifEmpty { null }))
            }

            return SportFilterHolder(
                binding = ItemEventFilterSportBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                sports = supportedSports,
                onEventFilterSelected = onExpanded,
                onSportSelected = onClick,
            )
        }

        // Country
        if (viewType == EventFilterKey.COUNTRY.ordinal) {
            // A null country is passed straight through and clears the country field.
            val onValueChanged = { country: Country? ->
                onFilterChanged(filter.copy(country = country))
            }
            return CountryListHolder(
                binding = ItemEventFilterCountryBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onCountryClick = onValueChanged,
            )
        }

        // Distance
        if (viewType == EventFilterKey.DISTANCE.ordinal) {
            // The slider's list is stored unchanged as the distance.
            val onValueChanged = { value: List<Int> ->
                onFilterChanged(filter.copy(distance = value))
            }

            return RangeSliderHolder(
                binding = ItemEventFilterDistanceBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onSliderChanged = onValueChanged,
            )
        }

        // State
        if (viewType == EventFilterKey.STATE.ordinal) {
            // A null list is stored as given and clears the state filter.
            val onValueChanged = { value: List<RaceState>? ->
                onFilterChanged(filter.copy(states = value))
            }

            return SwitchHolder(
                binding = ItemEventFilterRaceStateBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                onRaceStateSelected = onValueChanged,
            )
        }

        // Date range
        val onShowDatePicker = { datePicker: MaterialDatePicker<Pair<Long, Long>> ->
            datePicker.show(fragmentManager, null)
        }

        val onValueChanged = { value: DateRange? ->
            onFilterChanged(filter.copy(dateRange = value))
        }

        // This is the fallback for every view type not matched above, not only DATE_RANGE.
        return DateRangeHolder(
            binding = ItemEventFilterDateRangeBinding.inflate(
                inflater,
                parent,
                false
            ),
            onDateSelected = onShowDatePicker,
            onEventFilterSelected = onExpanded,
            onDateRangeSelected = onValueChanged,
        )
    }

    /**
     * Dispatches on the holder's class and casts `item.value` unchecked to the type its key
     * implies. Holder and value must therefore come from the same key, which the fixed pairing in
     * the filter setter and onCreateViewHolder keeps.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is SportFilterHolder) {
            val itemIsExpandable = isExpanded(item)
            // GONE removes the collapsed body from the layout. The icon shows minus when the
            // section is open and plus when it is closed.
            holder.binding.sportRecycler.visibility =
                if (itemIsExpandable) View.VISIBLE else View.GONE
            holder.binding.plusMinusIcon.setImageResource(
                if (itemIsExpandable) R.drawable.ic_minus_small else R.drawable.ic_plus_small
            )
            // The header listener is rebuilt on each bind so that it refers to the item currently
            // in this position.
            holder.binding.sportLayout.setOnClickListener(ActionClickListener(holder, item))

            // A null selection is treated as empty, so every sport is shown unselected.
            val selectedSports = (item.value as List<Sport>?) ?: emptyList()
            holder.sportAdapter.also { adapter ->
                val sportItems =
                    holder.sports.filter { it != Sport.UNKNOWN }.map { SportItem(sport = it, isSelected = selectedSports.contains(it)) }
                // The diff is computed before the inner list is replaced and dispatched after it,
                // so the inner adapter gets granular updates instead of a full reload.
                // Sport.UNKNOWN is never offered as a choice.
                val diff = DiffUtil.calculateDiff(SportDiffCallback(adapter, sportItems))

                adapter.items.clear()
                adapter.items.addAll(sportItems)

                diff.dispatchUpdatesTo(adapter)
            }
        }
        else if (holder is DateRangeHolder) {
            // `hasEvents` is true only for one of the quarter presets; a null value or a custom
            // range gives false.
            val value = item.value as DateRange?
            val hasEvents = value?.isPreset ?: false

            val itemIsExpandable = isExpanded(item)
            holder.binding.dateContent.visibility = if (itemIsExpandable) View.VISIBLE else View.GONE
            holder.binding.plusMinusIcon.setImageResource(
                if (itemIsExpandable) R.drawable.ic_minus_small else R.drawable.ic_plus_small
            )
            holder.binding.dateHeader.setOnClickListener(ActionClickListener(holder, item))

            // Date range picker
            val datePicker = if (hasEvents)
                // After a preset is chosen, the custom picker gets null bounds. Otherwise it gets
                // the current custom range's start and end, or nulls when no range is set.
                holder.createDatePicker(null, null)
            else
                holder.createDatePicker(value?.start, value?.end)

            // Suggestion range RecyclerView
            holder.rangeAdapter.also {
                // Set year
                val year = LocalDate.now().withMonth(1).withDayOfMonth(1).atStartOfDay(ZoneId.of("UTC"))

                // Items
                val presentRanges = listOf(
                    DateRange(
                        year,
                        year.withMonth(4).minusSeconds(1),
                        isPreset = true
                    ),
                    DateRange(
                        year.withMonth(4),
                        year.withMonth(7).minusSeconds(1),
                        isPreset = true
                    ),
                    DateRange(
                        year.withMonth(7),
                        year.withMonth(10).minusSeconds(1),
                        isPreset = true
                    ),
                    DateRange(
                        year.withMonth(10),
                        year.plusYears(1).withMonth(1).minusSeconds(1),
                        isPreset = true
                    ),
                )

                // The presets above split the current calendar year, taken as UTC midnights, into
                // quarters that each end one second before the next begins. For example, the
                // second runs from the start of April to one second before the start of July, and
                // the fourth reaches one second before the next year's January. The current value,
                // whether preset, custom or null, becomes the range adapter's selection.
                holder.rangeAdapter.selected = value

                // As with the sport list, the diff is taken before the items are swapped and
                // dispatched after.
                val diff =
                    DiffUtil.calculateDiff(DateRangeDiffCallback(holder.rangeAdapter, presentRanges))

                holder.rangeAdapter.items.clear()
                holder.rangeAdapter.items.addAll(presentRanges)

                diff.dispatchUpdatesTo(holder.rangeAdapter)
            }

            // The custom range area gets the picker built in this bind, so it opens with the
            // bounds of the value at bind time.
            holder.binding.customRangeContainer.setOnClickListener(ActionClickListener(holder, datePicker))
            // Edittext
            holder.binding.dateText.apply {
                // For a preset, the text shows the custom-range placeholder and the calendar icon,
                // and the clear icon is hidden.
                if (hasEvents) {
                    setText(R.string.event_filter_date_range_custom_range_placeholder)
                    holder.binding.iconImageView.visibility = View.VISIBLE
                    holder.binding.clearIconImageView.visibility = View.GONE
                } else {
                    setText(
                        value?.let {
                            // Null bounds are dropped and the rest are formatted by DateFormatter,
                            // joined with " - ". A range with only one bound shows a single date,
                            // and no value shows the fallback text.
                            value.bounds.filterNotNull().joinToString(" - ", transform = DateFormatter)
                        } ?: "Pick a date"
                    )
                    addTextChangedListener(ClearIconWatcher(holder))
                    // With a value, the calendar icon turns INVISIBLE, so it keeps its space, and
                    // the clear icon shows. Without one it is the reverse, with the clear icon
                    // GONE.
                    holder.binding.iconImageView.visibility = if (item.value != null) View.INVISIBLE else View.VISIBLE
                    holder.binding.clearIconImageView.apply {
                        imageTintList =
                            ColorStateList.valueOf(themeColor(R.attr.colorPrimary))
                        setOnClickListener(ClearDateClickListener(holder))
                        visibility = if (item.value == null) View.GONE else View.VISIBLE
                    }
                }
            }
        }
        else if (holder is CountryListHolder) {
            holder.binding.editText.apply {
                // The text field and the clear icon use the same listener class and differ only in
                // the integer passed (0 here, 1 below).
                setOnClickListener(CountryPickerClickListener(holder, 0))
                // A null country shows empty text.
                setText(item.value?.let { it as Country? }?.countryName() ?: "")
                addTextChangedListener(IconVisibilityWatcher(holder))
                // Exactly one of the two icons is visible: the plain icon when no country is set,
                // the clear icon when one is.
                holder.binding.iconImageView.visibility = if (item.value == null) View.VISIBLE else View.GONE
                holder.binding.clearIconImageView.apply {
                    imageTintList = ColorStateList.valueOf(themeColor(R.attr.colorPrimary))
                    setOnClickListener(CountryPickerClickListener(holder, 1))
                    visibility = if (item.value == null) View.GONE else View.VISIBLE
                }
            }
        }
        else if (holder is RangeSliderHolder) {
            holder.binding.rangeSlider.apply {
                // Listeners from an earlier bind of this recycled holder are removed so they don't
                // pile up.
                clearOnChangeListeners()
                clearOnSliderTouchListeners()
                // The thumbs are tinted primary only for a non-empty distance; an empty list
                // counts as unset, like null.
                thumbTintList = if (item.value != null && (item.value as Collection<*>?)?.isNotEmpty() == true)
                    ColorStateList.valueOf(
                        themeColor(R.attr.colorPrimary)
                    ) else ColorStateList.valueOf(
                    themeColor(R.attr.colorOnBackground)
                )
                // The slider range is fixed at 1 to 200, and these bounds are also the defaults
                // below.
                valueFrom = 1F
                valueTo = 200F
                addOnChangeListener(PaceRangeSliderListener(holder, this))
                addOnSliderTouchListener(RangeSliderListener(holder))

                val value = item.value as List<Int>?
                val initialStartValue = value?.firstOrNull()?.toFloat() ?: valueFrom
                val initialEndValue = value?.lastOrNull()?.toFloat() ?: valueTo

                // Both thumbs are checked against the raw values, not against each other's
                // corrected result. For example, [150, 40] gives a start of max(1, 40 - 5) = 35
                // and an end of min(200, 150 + 5) = 155, so the result is [35, 155]. [0, 250]
                // falls to the else branches and gives [1, 200].
                val safeStart = when {
                    initialStartValue in valueFrom..initialEndValue -> initialStartValue
                    initialStartValue in initialEndValue..valueTo -> max(valueFrom, initialEndValue - 5)
                    else -> valueFrom
                }
                val safeEnd = when {
                    initialEndValue in initialStartValue..valueTo -> initialEndValue
                    initialEndValue in valueFrom..initialStartValue -> min(valueTo, initialStartValue + 5)
                    else -> valueTo
                }

                values = listOf(
                    safeStart,
                    safeEnd,
                )
            }
        }
        else if (holder is SwitchHolder) {
            // The switch is on only when the states are exactly [AFTER]; null, empty, or any other
            // list shows it off.
            val value = item.value as List<RaceState>?
            val isChecked = value?.size == 1 && value.contains(RaceState.AFTER)
            holder.binding.switchItem.apply {
                // The listener is detached while the checked state is set, so rebinding doesn't
                // report a filter change, and it is reattached afterwards.
                setOnCheckedChangeListener(null)
                setCheckedWithoutNotify(isChecked)
                setOnCheckedChangeListener(RaceStateToggleLambda(holder))
            }
        }
    }
}
