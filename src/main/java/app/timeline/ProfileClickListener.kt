/*
 * A no-argument click handler that always opens the profile screen from the timeline through the
 * fragment's nav controller.
 */
package app.timeline

import app.ui.observer.NavigationHelper
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Opens the profile page
 */
class ProfileClickListener(private val fragment: TimelineFragment) : () -> Unit {
    override fun invoke() {
        NavigationHelper.navigate(
            R.id.action_timeline_to_profile,
            fragment.navController
        )
    }
}
