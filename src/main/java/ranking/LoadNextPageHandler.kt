/*
 * Callback that loads the next page of rankings when a next URL exists, launching the load in the
 * fragment view model's coroutine scope.
 */
package ranking

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class LoadNextPageHandler(val rlf: RankingListFragment) : () -> Unit {
    override fun invoke() {
        with (rlf.viewModel) {
            nextUrl?.let { url ->
                viewModelScope.launch {
                    nextPage(url)
                }
            }
        }
    }
}
