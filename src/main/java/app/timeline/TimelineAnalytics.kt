package app.timeline

import app.analytics.AnalyticsSender

/**
 * Holds the sender used for the timeline's analytics events.
 */
class TimelineAnalytics(@JvmField val sender: AnalyticsSender)
