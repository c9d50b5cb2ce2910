/*
 * Handles a tap on an explore header component. A live-tracking tap is first logged to analytics.
 * The tap then follows the component action's directions, or opens the component's url when there
 * are none.
 */
package app.explore

import app.analytics.AnalyticsEvent as m0_2
import app.analytics.AnalyticsEvent
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.data.model.ButtonAction
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.navigate
import app.util.openUrl

class ExploreHeaderClickHandler(private val fragment: ExploreFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val component = p0 as ExploreHeaderComponent
        val action = component.action
        // Only LIVE_TRACKING sends an event; other actions navigate without logging.
        if (action == ButtonAction.LIVE_TRACKING) {
            (fragment.viewModel() as ExploreViewModel).analytics.sender.send(
                m0_2("explore_click_live_tracking", AnalyticsEvent.General())
            )
        }
        // A null action also falls through to the url branch.
        val directions = action?.directions
        if (directions != null) {
            navigate(fragment.navController(), directions)
        } else {
            // Without in-app directions the component links to its url
            fragment.openUrl(component.url)
        }
    }
}
