/*
 * Click callback that moves the timeline fragment to the participant search screen through its nav
 * controller, using the shared navigation helper.
 */
package app.timeline

import app.ui.observer.NavigationHelper.navigate as navigateToAction
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class FindParticipantsAction(private val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        navigateToAction(
            R.id.action_timeline_to_findParticipantsFragment,
            fragment.navController()
        )
    }
}
