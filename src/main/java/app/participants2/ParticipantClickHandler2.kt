package app.participants2

import app.util.FragmentUtils
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.navigate

class ParticipantClickHandler2(private val fragment: SearchParticipantsFragment) {
    /**
     * The keyboard is hidden for every selection. Only a Participant item also navigates.
     */
    fun onItemSelected(item: Any) = with(fragment) {
        // Hide the keyboard
        FragmentUtils.hideKeyboard(this, dataBinding.searchBar.windowToken)

        // Navigate to the selected participant
        if (item is Participant) {
            navController.navigate(item.navigationAction)
        }
    }
}
