/*
 * Passes each new participant list to the fragment's adapter; nothing happens while the fragment
 * has no adapter.
 */
package ranking

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

/** Shows the participants found, with the row for the next page when the search has one. */
class SearchObserver(val fragment: SearchRankingFragment) : Observer<List<Participant>> {
    override fun onChanged(value: List<Participant>) {
        // nextPageUrl is read when the list arrives, so it must already hold the new search's
        // value by then. The false argument is passed through unchanged.
        fragment.adapter?.submitItems(value, false, fragment.viewModel.nextPageUrl != null)
    }
}
