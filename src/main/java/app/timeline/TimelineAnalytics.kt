package app.timeline

import app.analytics.AnalyticsEvent

import app.analytics.AnalyticsSender

/**
 * Holds the sender used for the timeline's analytics events.
 */
class TimelineAnalytics(@JvmField val sender: AnalyticsSender) {
    /** The timeline's screens send through [track]. */
    val tracker get() = this

    fun track(event: AnalyticsEvent) = sender.send(event)
}
