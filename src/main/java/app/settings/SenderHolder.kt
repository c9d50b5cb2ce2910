/*
 * Wraps an AnalyticsSender so that callers can pass events through track.
 */
package app.settings

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSender

class SenderHolder(val sender: AnalyticsSender) {
    fun track(event: AnalyticsEvent) = sender.send(event)
}
