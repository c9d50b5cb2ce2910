/*
 * Handles a tap on a race by logging explore_click_timetable with the race id, then opening that
 * race's timetable.
 */
package app.explore

import app.analytics.AnalyticsEvent as m0_2
import app.analytics.AnalyticsEvent
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.navigate

class RaceClickHandler(private val fragment: ExploreFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val race = p0 as Race
        (fragment.viewModel() as ExploreViewModel).analytics.sender.send(
            m0_2("explore_click_timetable", AnalyticsEvent.Race(race.id))
        )
        // The same race id feeds both the analytics event and the navigation argument.
        navigate(fragment.navController(), ActionExploreToTimetable(race.id))
    }
}
