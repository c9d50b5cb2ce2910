/*
 * Prepends the page at the given URL to the list and keeps its previous-page link.
 */
package ranking

import app.extensions.unwrapData

suspend fun RankingViewModel.previousPage(
    url: String
) {
    rankingRepository.retrieveResultsWithUrl(url).unwrapData()?.let { results ->
        previousUrl = results.pagination?.links?.previous
        addParticipants(results.items, true, false)
    }
}
