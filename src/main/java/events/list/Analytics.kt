/*
 * Holds the sender the events list uses to report analytics.
 */
package events.list

import app.analytics.AnalyticsSender

class Analytics(
    val sender: AnalyticsSender
)
