/*
 * Wraps an AnalyticsSender so that track hands each event straight to it, and tracker returns this
 * same instance.
 */
package app.contact

import app.analytics.AnalyticsEvent

import app.analytics.AnalyticsSender

class ContactAnalytics(val sender: AnalyticsSender) {
    /** The screen sends through [track]. */
    val tracker get() = this

    fun track(event: AnalyticsEvent) = sender.send(event)
}
