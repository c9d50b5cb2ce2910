/*
 * Callback that loads the previous page of rankings only when a previous URL is set, running the
 * load within the fragment view model's coroutine scope.
 */
package ranking

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class LoadPreviousPageHandler(val rlf: RankingListFragment) : () -> Unit {
    override fun invoke() {
        with (rlf.viewModel) {
            previousUrl?.let { url ->
                viewModelScope.launch {
                    previousPage(url)
                }
            }
        }
    }
}
