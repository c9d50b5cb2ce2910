/*
 * Opens the tapped participant's own destination through navigateSafe; clicks on items that are
 * not a Participant are ignored.
 */
package app.participants2

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.navigateSafe

internal class ParticipantClickHandler(private val fragment: FindParticipantsFragment) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item is Participant) {
            fragment.navController.navigateSafe(item.navigationAction)
        }
    }
}
