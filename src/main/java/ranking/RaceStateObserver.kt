/*
 * Reacts to each non-null race update on the ranking list screen. It starts a rankings fetch for
 * that race, pushes the race state into the header adapter and sets the title and subtitle texts
 * to match the state. A null race changes nothing.
 */
package ranking

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RaceStateObserver(val rlf: RankingListFragment) : Observer<Race> {
    override fun onChanged(t: Race?) {
        if (t != null) {
            with(rlf.viewModel) {
                // The fetch runs in the view model's scope, so it outlives this observer call and
                // is cancelled only when the view model is cleared.
                viewModelScope.launch {
                    rankingsFetch(t.id)
                }
            }
            rlf.headerAdapter?.also {
                it.raceState = t.state
                // Every header item is rebound, since each may render differently for the new
                // state.
                it.notifyItemRangeChanged(0, it.items.size)
            }
            // Any state other than BEFORE, DURING or AFTER leaves the previous title and subtitle
            // texts in place.
            when (t.state) {
                RaceState.BEFORE -> {
                    rlf.binding.titleText.text = rlf.getString(R.string.ranking_header_state_before)
                    rlf.binding.subtitleText.text = ""
                }

                RaceState.DURING -> {
                    rlf.binding.titleText.text = rlf.getString(R.string.ranking_header_state_during)
                    rlf.binding.subtitleText.text = rlf.getString(R.string.ranking_header_unofficial)
                }

                RaceState.AFTER -> {
                    rlf.binding.titleText.text = rlf.getString(R.string.ranking_header_state_after)
                    rlf.binding.subtitleText.text = rlf.getString(R.string.ranking_header_official)
                }

                else -> {
                    // no-op
                }
            }
        }
    }
}
