/*
 * Wraps an AnalyticsSender so it can be injected into the splash view model.
 */
package splash

import app.analytics.AnalyticsSender

class EventAnalytics(
    val sender: AnalyticsSender,
)
