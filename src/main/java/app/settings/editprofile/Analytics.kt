/*
 * Passes each tracked event straight to the wrapped AnalyticsSender's send.
 */
package app.settings.editprofile

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSender

class Analytics(
    val sender: AnalyticsSender
) {
    fun track(event: AnalyticsEvent) = sender.send(event)
}
