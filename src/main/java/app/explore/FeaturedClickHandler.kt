/*
 * Handles a tap on a featured update by sending explore_click_featured and then opening the
 * article bottom sheet for that update's id.
 */
package app.explore

import app.analytics.AnalyticsEvent as m0_2
import app.analytics.AnalyticsEvent
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.navigate
import app.navigation.actions.ArticleBottomSheetAction

class FeaturedClickHandler(private val fragment: ExploreFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val featured = p0 as ListUpdate.Featured
        (fragment.viewModel() as ExploreViewModel).analytics.sender.send(
            m0_2("explore_click_featured", AnalyticsEvent.General())
        )
        // The event is sent before navigating, so it is already recorded if navigate fails.
        navigate(fragment.navController(), ArticleBottomSheetAction(featured.id))
    }
}
