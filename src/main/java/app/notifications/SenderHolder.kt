/*
 * A thin holder through which screens reach the analytics sender as one object.
 */
package app.notifications

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSender

/**
 * Holds the analytics sender for the notifications screen.
 */
class SenderHolder(val sender: AnalyticsSender) {
    /** The holder itself, under the name the screen logs through. */
    val tracker get() = this

    /**
     * Passes the event on unchanged, so tracker.log and sender.send end in the same call.
     */
    fun log(event: AnalyticsEvent) = sender.send(event)
}
