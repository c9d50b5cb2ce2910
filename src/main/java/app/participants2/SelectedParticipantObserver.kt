/*
 * Passes each value from an observed source to the fragment's view model as an updated
 * Participant. Boolean and null values are ignored.
 */
package app.participants2

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

class SelectedParticipantObserver<T>(
    private val fragment: SearchParticipantsFragment
) : Observer<T> {
    override fun onChanged(value: T?) {
        when (value) {
            is Boolean -> Unit // a Boolean carries no participant to select
            else -> if (value != null) fragment.viewModel.updateParticipant(value as Participant)
        }
    }
}
