/*
 * Routes a tapped timeline entry to a screen. A Participant opens its own navigation action, and a
 * Profile opens its linked participant when it has one.
 */
package app.timeline

import app.ui.observer.NavigationHelper
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.navigate

/**
 * Opens profile or participant details page
 */
class ParticipantClickListener(private val fragment: TimelineFragment) : (Any) -> Unit {
    override fun invoke(item: Any) {
        // Items of any other type fall through with no navigation.
        when (item) {
            is Participant -> {
                fragment.navController.navigate(item.navigationAction)
            }

            is Profile -> {
                val participant = item.participant
                if (participant != null) {
                    fragment.navController.navigate(participant.navigationAction)
                } else {
                    // A profile without a participant record opens the profile screen through the
                    // timeline-to-profile action instead.
                    NavigationHelper.navigate(
                        R.id.action_timeline_to_profile,
                        fragment.navController
                    )
                }
            }
        }
    }
}
