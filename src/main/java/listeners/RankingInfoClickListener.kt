/*
 * The click reads the view model's rankingLabel as the url of that page; when it is null nothing
 * happens, else linkedParticipantPage runs in viewModelScope, so it is cancelled only when the
 * view model is cleared.
 */
package listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import ranking.linkedParticipantPage

/**
 * A tap on the linked participant's card jumps to that participant: the page of the ranking that
 * holds them is loaded in place of the list, and the list then scrolls to them.
 */
class RankingInfoClickListener(val rlf: RankingListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = rlf.viewModel
        viewModel.rankingLabel?.let { url -> viewModel.viewModelScope.launch { viewModel.linkedParticipantPage(url) } }
    }
}
