/*
 * Loads the following page in the view model's scope when pagination has a next link; with no
 * pagination or no next link it does nothing.
 */
package events.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.events_list.EventsListActivity

class LoadNextPageAction(
    private val activity: EventsListActivity,
) : () -> Unit {
    override fun invoke() {
        with(activity.viewModel) {
            pagination?.links?.next?.let {
                viewModelScope.launch {
                    retrieveNextPage(it)
                }
            }
        }
    }
}
