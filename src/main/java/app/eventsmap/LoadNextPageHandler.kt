/*
 * Loads the next result page when invoked: it follows the view model's next-page link, if there is
 * one, and appends the fetched items through processPage without the selected-event check.
 */
package app.eventsmap

import androidx.lifecycle.viewModelScope
import app.extensions.unwrapData
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

internal class LoadNextPageHandler(private val host: EventsFilterMapFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = host.viewModel as EventsFilterMapViewModel
        viewModel.pagination
            ?.links
            ?.next
            ?.let { nextPageUrl ->
                viewModel.viewModelScope.launch {
                    // If unwrapData yields null, nothing is appended and pagination keeps its old
                    // link.
                    viewModel.eventRepository.retrieveWithUrl(nextPageUrl).unwrapData()
                        ?.let {
                            // Process the next page
                            viewModel.processPage(it, false)
                        }
                }
            }
    }
}
