/*
 * One observer class serves four live data, told apart by kind; value is cast for that kind, so
 * each instance must observe the matching source, and any kind outside 0 to 3 does nothing.
 */
package eventfilter

import android.view.View
import androidx.lifecycle.Observer
import app.race.EventFilter
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment

/**
 * The event filter sheet's observers; [kind] 0 shows the reset button while a section holds a
 * value, 1 hands the current filter to the sections, 2 resets the sections when the reset button
 * asks for it, 3 closes the sheet once the filter is stored.
 */
class FilterObserver(val fragment: EventFilterBottomSheetFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val viewModel = fragment.viewModel
        when (kind) {
            // INVISIBLE keeps the button's space in the layout.
            0 -> fragment.binding.actionButton.visibility = if (value == true) View.VISIBLE else View.INVISIBLE
            1 -> fragment.adapter.filter = value as EventFilter? ?: EventFilter()
            2 -> if (value == true) {
                viewModel.mutableLoading.value = false
                val filter = viewModel.mutableFilter.value ?: EventFilter()
                // copy keeps every other filter field; a missing filter is reset from a default
                // one.
                viewModel.mutableFilter.value =
                    filter.copy(sports = null, country = null, dateRange = null, distance = null, states = null)
            }
            3 -> if (value == true) fragment.dismiss()
        }
    }
}
