/*
 * Handles a tap on an explore shortcut. When the shortcut maps to navigation directions, it logs
 * an event chosen by the shortcut type and then navigates there.
 */
package app.explore

import app.analytics.AnalyticsEvent as m0_2
import app.analytics.AnalyticsEvent
import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.navigate

class ShortcutClickHandler(private val fragment: ExploreFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        val shortcut = p0 as ListShortcut
        val directions = shortcut.toNavDirections()
        // A shortcut without directions does nothing, not even logging.
        if (directions != null) {
            val viewModel = fragment.viewModel() as ExploreViewModel
            // Only these four type strings send an event, and only "custom" also sends its
            // shortcut id. Any other type, for example an unknown one, navigates without an event.
            when (shortcut.type) {
                "custom" -> viewModel.analytics.sender.send(
                    m0_2("explore_click_shortcut_custom", AnalyticsEvent.Shortcut(shortcut.id))
                )
                "selfie" -> viewModel.analytics.sender.send(
                    m0_2("explore_click_shortcut_selfie", AnalyticsEvent.General())
                )
                "program" -> viewModel.analytics.sender.send(
                    m0_2("explore_click_shortcut_program", AnalyticsEvent.General())
                )
                "contact" -> viewModel.analytics.sender.send(
                    m0_2("explore_click_shortcut_contact", AnalyticsEvent.General())
                )
            }
            navigate(fragment.navController(), directions)
        }
    }
}
