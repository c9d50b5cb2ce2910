/*
 * Loads the next page of saved events. It reads the next link from the view model's pagination and
 * fetches it in viewModelScope via eventRepository.favorites. It then stores the returned
 * pagination, so the following call moves one page further.
 */
package app.savedevents

import app.extensions.apiCall
import app.extensions.unwrapData
import androidx.lifecycle.viewModelScope
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.shared.data.model.PagedCollection
import kotlinx.coroutines.launch

class LoadNextPageAction(
    val fragment: SavedEventsFragment,
) : Function0<Unit> {
    override fun invoke() {
        with(fragment.viewModel) {
            // With no pagination yet or no next link there is nothing to load, so the call does
            // nothing.
            pagination?.links?.next?.let { nextUrl ->
                viewModelScope.launch {
                    // If unwrapData yields null, the old pagination stays, so a later call asks
                    // for the same URL again.
                    apiCall { eventRepository.favorites(nextUrl) }.unwrapData<PagedCollection<Event>>()?.let { paged ->
                        pagination = paged.pagination
                    }
                }
            }
        }
    }

}
