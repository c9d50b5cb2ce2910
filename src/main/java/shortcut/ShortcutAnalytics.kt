/*
 * Wraps an AnalyticsSender so the shortcut screens send events through one object.
 */
package shortcut

import app.analytics.AnalyticsEvent

import app.analytics.AnalyticsSender

class ShortcutAnalytics(
	val sender: AnalyticsSender,
) {
    /** The screen sends through [track]. */
    val tracker get() = this

    fun track(event: AnalyticsEvent) = sender.send(event)
}
