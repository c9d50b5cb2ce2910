/*
 * Binds a date-range filter row whose preset list and custom picker both feed onDateRangeSelected.
 * createDatePicker reconfigures the one shared builder, seeds its selection from the given bounds
 * or from defaults, builds a picker and attaches pickerListener. That listener reads the confirmed
 * pair of epoch milliseconds as UTC ZonedDateTimes and reports a DateRange only when both ends are
 * set.
 */
package app.countrypicker

import android.graphics.Paint
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DateRangeBaseBinding
import app.eventfilter.DateRangeAdapter
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/**
 * The ViewHolder for [DateRangeBaseBinding]
 *
 * @property binding The ViewBinding for this ViewHolder
 * @property onDateRangeSelected The lambda to be invoked when a date range is selected
 * @property onDateSelected The callback for a [MaterialDatePicker]
 * @property onEventFilterSelected The callback for an [EventFilterKey]
 */

class DateRangeHolder(
    val binding: DateRangeBaseBinding,
    val onDateSelected: (MaterialDatePicker<Pair<Long, Long>>) -> Unit,
    val onEventFilterSelected: (EventFilterKey) -> Unit,
    val onDateRangeSelected: (DateRange?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Preset ranges chosen in the list are handed straight to onDateRangeSelected.
     */
    val rangeAdapter = DateRangeAdapter(onDateRangeSelected)

    init {
        binding.dateContent.layoutTransition.setAnimateParentHierarchy(false)
        binding.customRangeContainer.layoutTransition.setAnimateParentHierarchy(false)
        // ORs in the underline flag so paint flags already set stay on.
        binding.dateText.paintFlags =
            binding.dateText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.rangeRecycler.adapter = rangeAdapter
    }

    /**
     * Shared by every createDatePicker call; each call overwrites the selection before building.
     */
    val pickerBuilder: MaterialDatePicker.Builder<Pair<Long, Long>> =
        MaterialDatePicker.Builder.dateRangePicker().apply {
            setTitleText("Custom range")
        }

    val pickerListener =
        MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>> { dateRange ->
            val minDate = dateRange.first?.let {
                // Epoch milliseconds are read in UTC, not the device's zone.
                ZonedDateTime.ofInstant(
                    Date(it).toInstant(),
                    ZoneId.of("UTC"),
                )
            }
            val maxDate = dateRange.second?.let {
                ZonedDateTime.ofInstant(
                    Date(it).toInstant(),
                    ZoneId.of("UTC"),
                )
            }
            // If either end is missing, nothing is reported; the third DateRange argument is
            // always false here.
            if (minDate != null && maxDate != null) {
                onDateRangeSelected(DateRange(minDate, maxDate, false))
            }
        }

    fun createDatePicker(
        start: ZonedDateTime?,
        end: ZonedDateTime?,
    ): MaterialDatePicker<Pair<Long, Long>> = pickerBuilder.apply {
        val startTimestamp = start?.toInstant()?.toEpochMilli()
        val endTimestamp = end?.toInstant()?.toEpochMilli()
        // With both bounds null, the selection runs from the first of the current month at the
        // current time of day, in the device zone, to now; a null end alone defaults to now.
        setSelection(
            Pair(
                startTimestamp ?: ZonedDateTime.now().withDayOfMonth(1).toInstant().toEpochMilli(),
                endTimestamp ?: ZonedDateTime.now().toInstant().toEpochMilli(),
            ),
        )
    }.build().also { it.addOnPositiveButtonClickListener(pickerListener) }
    companion object {
        const val DEFAULT_MODE = 0
    }
}
