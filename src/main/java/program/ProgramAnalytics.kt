/*
 * Forwards analytics events to the sender. tracker returns this same instance.
 */
package program

import app.analytics.AnalyticsEvent

import app.analytics.AnalyticsSender

class ProgramAnalytics(val sender: AnalyticsSender) {
    /** The screen sends through [track]. */
    val tracker get() = this

    fun track(event: AnalyticsEvent) = sender.send(event)
}
