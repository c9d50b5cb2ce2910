/*
 * Appends the page at the given URL to the list and keeps its next-page link.
 */
package ranking

import app.extensions.unwrapData

suspend fun RankingViewModel.nextPage(
    url: String
) {
    rankingRepository.retrieveResultsWithUrl(url).unwrapData()?.let { results ->
        nextUrl = results.pagination?.links?.next
        addParticipants(results.items, false, false)
    }

}
