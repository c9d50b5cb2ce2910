/*
 * Fetches a further timeline page from the given URL and appends its updates after the ones
 * already held. The stored pagination is replaced, so the next load follows the new page's links.
 */
package app.timeline

import app.extensions.unwrapData
import app.extensions.apiCall
import nu.veldezo.event_core.data.model.ListUpdate

internal suspend fun TimelineViewModel.retrieveNextPage(nextUrl: String) {
    val response = apiCall { timelineRepository.timelineService.getTimelinePage(nextUrl) }.unwrapData()

    if (response != null) {
        pagination = response.pagination

        val nextUpdates = response.updates
        val previousData = timeline.value

        // When no timeline value exists yet, the fetched updates are not stored.
        if (previousData != null) {
            val combinedUpdates = mutableListOf<ListUpdate>().apply {
                addAll(previousData.updates)
                addAll(nextUpdates)
            }

            mutableTimeline.value = previousData.copy(
                updates = combinedUpdates
            )
        }
    }
}
