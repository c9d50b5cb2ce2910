/*
 * Starts FetchNextPage in the view model's scope, so the fetch is tied to the view model's
 * lifetime rather than the fragment's.
 */
package ranking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

/** Loads the next page of the search's results, when there is one. */
class SearchNextPageAction(val fragment: SearchRankingFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Without a nextPageUrl no coroutine is launched, so repeated calls at the end of the list
        // do nothing.
        viewModel.nextPageUrl?.let { url -> viewModel.viewModelScope.launch { FetchNextPage(viewModel, url)() } }
    }
}
