/*
 * A RecyclerView adapter over a mutable list of DateRange, with rows built in code as plain
 * TextViews. Each row prints the range's non-null bounds joined by " - ". A tap maps the holder's
 * position back into items. DateRangeDiffCallback compares the adapter's current list with a new
 * one, so it must run before items is replaced. It reports every matching row as changed, so the
 * bold styling follows the selection.
 */
package app.eventfilter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.setOnItemClickListener

/**
 * The suggested date ranges of the filter's date section (the quarters of this year); a tap hands
 * the range to [onDateRangeSelected], and the row of [selected] shows in bold.
 */
class DateRangeAdapter(
    val onDateRangeSelected: (DateRange) -> Unit,
) : RecyclerView.Adapter<DateRangeAdapter.RangeHolder>() {

    /**
     * Public and mutable, so whoever replaces the contents must also notify the adapter, for
     * example by dispatching the diff below.
     */
    val items = mutableListOf<DateRange>()

    /**
     * Compared with == (equals) during binding. Assigning it does not rebind any row on its own.
     */
    var selected: DateRange? = null

    class RangeHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RangeHolder {
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The padding is in raw pixels (16 px above and below), not in dp.
            setPadding(0, 16, 0, 16)
        }
        return RangeHolder(text).apply {
            // The listener reads items when the tap happens, at the position it is given, so it
            // uses the list as it stands at that moment.
            setOnItemClickListener { position -> onDateRangeSelected(items[position]) }
        }
    }

    override fun onBindViewHolder(holder: RangeHolder, position: Int) {
        val range = items[position]
        // "d MMM" prints the day without padding and the short month name in the default locale,
        // for example 1 Jan.
        val format = DateTimeFormatter.ofPattern("d MMM")
        // filterNotNull drops missing bounds. Two bounds give "1 Jan - 31 Mar", one bound gives
        // just that date, and none gives empty text.
        holder.text.text = range.bounds.filterNotNull().joinToString(" - ") { it.format(format) }
        // NORMAL is set explicitly because holders are recycled. Otherwise a row that was once
        // bold would stay bold for another range.
        holder.text.setTypeface(null, if (range == selected) Typeface.BOLD else Typeface.NORMAL)
    }
}

/**
 * Diffs the adapter's current ranges against [newItems]; run it before the items are replaced.
 */
class DateRangeDiffCallback(
    private val adapter: DateRangeAdapter,
    private val newItems: List<DateRange>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newItems.size

    /**
     * Equality of DateRange decides whether old and new rows are the same item, so equal ranges
     * are matched across lists.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == newItems[newItemPosition]

    // The selection may have moved, so every row is rebound.
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
}
