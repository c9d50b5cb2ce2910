/*
 * Filter callback that writes each new filter into the fragment's view model `mutableFilter`, on
 * the calling thread, without persisting it.
 */
package app.eventfilter

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import app.race.EventFilter

internal class FilterChangeHandler(
    private val fragment: EventFilterBottomSheetFragment
) :
    (EventFilter) -> Unit {

    override fun invoke(filter: EventFilter) {
        val viewModel = fragment.viewModel
        viewModel.mutableFilter.value = filter
    }
}
