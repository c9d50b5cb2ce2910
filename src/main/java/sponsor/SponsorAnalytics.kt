/*
 * Wraps an analytics sender so a screen can pass events straight to it through track.
 */
package sponsor

import app.analytics.AnalyticsEvent

import app.analytics.AnalyticsSender

class SponsorAnalytics(val sender: AnalyticsSender) {
    /** The screen sends through [track]. */
    val tracker get() = this

    fun track(event: AnalyticsEvent) = sender.send(event)
}
