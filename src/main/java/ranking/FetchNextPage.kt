/*
 * Loads one further page of search results from a pagination URL, stores the following page link
 * and appends the new participants to the view model's list.
 */
package ranking

import app.extensions.unwrapData
import ranking.SearchRankingViewModel.Companion.mergeParticipants

class FetchNextPage(val srvm: SearchRankingViewModel, val query: String) {
    suspend operator fun invoke() {
        val response = srvm.rankingRepository.retrieveResultsWithUrl(query).unwrapData()
        response?.let { data ->
            srvm.nextPageUrl = data.pagination?.links?.next
            mergeParticipants(srvm, data)
        }
    }
}
