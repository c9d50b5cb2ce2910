/*
 * Holds the sender through which the main view model reports user properties.
 */
package app.main

import app.analytics.AnalyticsSender

class AnalyticsTracker(
    val sender: AnalyticsSender
)
