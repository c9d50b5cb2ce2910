/*
 * Handles taps on timeline header components. For a button header it first records an analytics
 * event that matches the button's action, then navigates. Navigation uses the action's own
 * directions and falls back to opening the header's URL when the action or its directions are
 * null. Headers that are not buttons are ignored.
 */
package app.timeline

import app.analytics.AnalyticsEvent as m0_2
import app.analytics.AnalyticsEvent
import app.util.openUrl
import nu.veldezo.event_core.data.model.ButtonAction
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.navigateSafe as navigateSafely

class HeaderButtonClick(private val fragment: TimelineFragment) : (TimelineHeaderComponent) -> Unit {

    override fun invoke(header: TimelineHeaderComponent) {
        when (header) {
            is TimelineHeaderComponent.Button -> {
                // SELFIE, RANKING and REGISTRATION log a named click event; LIVE_TRACKING goes
                // through the view model's own tracking call; other actions log nothing.
                when (header.action) {
                    ButtonAction.SELFIE -> {
                        TimelineFragment.timelineViewModel(fragment).analytics.tracker
                            .track(m0_2("timeline_click_selfie", AnalyticsEvent.General()))
                    }
                    ButtonAction.LIVE_TRACKING -> {
                        TimelineFragment.timelineViewModel(fragment).trackLiveTrackingClick()
                    }
                    ButtonAction.RANKING -> {
                        TimelineFragment.timelineViewModel(fragment).analytics.tracker
                            .track(m0_2("timeline_click_rankings", AnalyticsEvent.General()))
                    }
                    ButtonAction.REGISTRATION -> {
                        TimelineFragment.timelineViewModel(fragment).analytics.tracker
                            .track(m0_2("timeline_click_registration", AnalyticsEvent.General()))
                    }
                    else -> {
                    }
                }

                // Tracking runs before this step, so the tap is logged even when navigation falls
                // back to the URL.
                val action = header.action?.directions
                if (action != null) {
                    fragment.navController().navigateSafely(action)
                } else {
                    fragment.openUrl(header.url)
                }
            }
            else -> {
            }
        }
    }
}
