/*
 * Replaces the participant list with the page at the given URL and stores both paging links, then
 * flags a pending refresh half a second later.
 */
package ranking

import app.extensions.unwrapData
import kotlinx.coroutines.delay
import nu.veldezo.event_core.clear as clearParticipants

suspend fun RankingViewModel.linkedParticipantPage(
    url: String
) {
    rankingRepository.retrieveResultsWithUrl(url).unwrapData()?.let { results ->
        previousUrl = results.pagination?.links?.previous
        nextUrl = results.pagination?.links?.next

        participants.clearParticipants()
        addParticipants(results.items, false, false)
        // Wait half a second before flagging the pending refresh
        delay(500)
        mutablePendingRefresh.value = true
    }
}
