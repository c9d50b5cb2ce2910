/*
 * Acts as the list's click callback. It turns a shortcut into navigation directions, sends an
 * analytics event for its type through the list view model, then navigates. A shortcut with no
 * directions is ignored and sends no event.
 */
package shortcut

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEvent as m0_2
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.navigateSafe

/**
 * Handles click for shortcut items
 */
class ShortcutClickHandler(private val fragment: ShortcutListFragment) : (ListShortcut) -> Unit {
	override fun invoke(shortcut: ListShortcut) {
		val destination = shortcut.toNavDirections() ?: return

		fragment.viewModel.apply {
			// Only these four types send an event; any other type navigates without one.
			when (shortcut.type) {
				"custom" ->
					analytics.sender.send(m0_2("shortcuts_click_shortcut_custom", AnalyticsEvent.Shortcut(shortcut.id)))
				"selfie" ->
					analytics.sender.send(m0_2("shortcuts_click_shortcut_selfie", AnalyticsEvent.General()))
				"program" ->
					analytics.sender.send(m0_2("shortcuts_click_shortcut_program", AnalyticsEvent.General()))
				"contact" ->
					analytics.sender.send(m0_2("shortcuts_click_shortcut_contact", AnalyticsEvent.General()))
			}
		}

		fragment.navController.navigateSafe(destination)
	}
}
