/*
 * Routes each value from one of the two sources feeding the events mediator into the view model.
 * The constructor's kind decides whether the value is treated as a search query or as a stored
 * filter.
 */
package app.eventsmap

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.race.EventFilter
import kotlinx.coroutines.launch

/**
 * Source observer of [EventsFilterMapViewModel.eventsMediator]: [kind] 0 for the search query,
 * which is written to the filter, 1 for the stored filter, which fetches the events matching it.
 */
class EventsMediatorObserver(
    private val viewModel: EventsFilterMapViewModel,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Any kind other than 0 or 1 ignores the value.
        when (kind) {
            // A cleared query (null) still reaches searchEvents, as the empty string, rather than
            // being skipped.
            0 -> viewModel.searchEvents(value as String? ?: "")
            // The retrieval suspends, so it runs in the view model's scope and stops when that
            // scope is cancelled; a null filter is passed on as null.
            1 -> viewModel.viewModelScope.launch {
                RetrieveWithFilterAction(viewModel, value as EventFilter?)()
            }
        }
    }
}
