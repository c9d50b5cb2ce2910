/*
 * Handles a tapped search result. It always hides the keyboard for the input field, then navigates
 * only when the item is a Participant.
 */
package app.participants2

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.navigate
import app.util.hideKeyboard

class ParticipantClickHandler2(private val fragment: SearchParticipantsFragment) {
    fun onItemSelected(item: Any) = with(fragment) {
        // Hide the keyboard
        hideKeyboard(binding.input.windowToken)

        // Navigate to the selected participant
        if (item is Participant) {
            navController.navigate(item.navigationAction)
        }
    }
}
