/*
 * One click listener for the event filter's section headers and its custom-range field. The three
 * public constructors allow only valid pairings, so a header listener carries its EventFilterItem
 * and the range listener carries its picker.
 */
package app.countrypicker

import android.view.View
import androidx.core.util.Pair
import app.eventfilter.EventFilterItem
import com.google.android.material.datepicker.MaterialDatePicker
import nl.meetmijntijd.greatrun.R

/**
 * Clicks in the event filter's sections: a section header opens or closes its content and reports
 * the section's key; the custom-range field opens the date picker.
 */
class FilterSectionClickListener private constructor(
    private val holder: Any,
    private val item: EventFilterItem<*>?,
    private val datePicker: MaterialDatePicker<Pair<Long, Long>>?,
) : View.OnClickListener {

    constructor(holder: DateRangeHolder, item: EventFilterItem<*>) : this(holder, item, null)
    constructor(holder: SportFilterHolder, item: EventFilterItem<*>) : this(holder, item, null)
    constructor(holder: DateRangeHolder, datePicker: MaterialDatePicker<Pair<Long, Long>>) : this(holder, null, datePicker)

    override fun onClick(v: View?) {
        // The picker check comes first because the range listener's holder is also a
        // DateRangeHolder; without that order, the click would toggle the section instead.
        when {
            datePicker != null -> (holder as DateRangeHolder).onDateSelected(datePicker)
            holder is DateRangeHolder -> {
                val content = holder.binding.dateContent
                // VISIBLE content becomes GONE, and anything else, INVISIBLE included, becomes
                // VISIBLE.
                content.visibility = if (content.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // The icon follows the new state: minus when open, plus when closed.
                holder.binding.plusMinusIcon.setImageResource(if (content.visibility == View.VISIBLE) R.drawable.ic_minus_small else R.drawable.ic_plus_small)
                // item is non-null here, since only the picker constructor passes a null item. The
                // key is reported on both opening and closing.
                holder.onEventFilterSelected(item!!.key)
            }
            holder is SportFilterHolder -> {
                val content = holder.binding.sportRecycler
                content.visibility = if (content.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                holder.binding.plusMinusIcon.setImageResource(if (content.visibility == View.VISIBLE) R.drawable.ic_minus_small else R.drawable.ic_plus_small)
                holder.onEventFilterSelected(item!!.key)
            }
        }
    }
}
