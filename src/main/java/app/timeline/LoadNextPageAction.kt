/*
 * Loads the next timeline page on request: it reads the next link from the view model's stored
 * pagination and, if one is set, fetches it in the view model's coroutine scope.
 */
package app.timeline

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class LoadNextPageAction(private val fragment: TimelineFragment) : () -> Unit {

    override fun invoke() {
        with(TimelineFragment.timelineViewModel(fragment)) {
            val nextUrl = pagination?.links?.next
            if (nextUrl != null) {
                viewModelScope.launch {
                    retrieveNextPage(nextUrl)
                }
            }
        }
    }
}
