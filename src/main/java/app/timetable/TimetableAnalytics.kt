/*
 * Forwards timetable analytics events to an AnalyticsSender; tracker returns this same instance.
 */
package app.timetable

import app.analytics.AnalyticsEvent

import app.analytics.AnalyticsSender

class TimetableAnalytics(
    val sender: AnalyticsSender,
) {
    /** The screen sends through [track]. */
    val tracker get() = this

    fun track(event: AnalyticsEvent) = sender.send(event)
}
