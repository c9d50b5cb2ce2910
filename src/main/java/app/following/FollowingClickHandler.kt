/*
 * Routes a tapped following-list item to a destination through the fragment's nav controller.
 * Participants navigate to their own action, and participant events open the event-detail bottom
 * sheet.
 */
package app.following

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.navigate
import app.navigation.actions.EventDetailBottomSheetAction as EventNavigator

class FollowingClickHandler(
    val fragment: FollowingFragment
) : (Any) -> Unit {

    override fun invoke(item: Any) {
        // Items of any other type fall through the when and are ignored.
        when (item) {
            is Participant -> {
                // Each Participant carries its own navigation action, so this branch sends no id.
                fragment.navController()
                    .navigate(item.navigationAction)
            }

            is ParticipantEvent -> {
                // The sheet receives only the event id.
                fragment.navController().navigate(
                    EventNavigator(item.id)
                )
            }
        }
    }
}
