/*
 * Forwards changes from a LiveData of untyped values to the fragment's view model so that the
 * matching participant entry is replaced.
 */
package ranking

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.RankingListFragment

/**
 * Passes a changed participant on to the ranking list
 */
class ParticipantObserver(val rlf: RankingListFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is Boolean) {
            if (value == true) {
                val participant = value as? Participant
                if (participant != null) rlf.viewModel.updateParticipant(participant)
            }
        } else if (value != null) {
            // Any non-null value that is not a Boolean is expected to be a Participant; the hard
            // cast throws otherwise.
            val participant = value as Participant
            rlf.viewModel.updateParticipant(participant)
        }
    }
}
