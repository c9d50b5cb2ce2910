package app.timetable

import app.analytics.AnalyticsSender

/**
 * Holds the analytics sender for the timetable screen.
 */
class TimetableAnalytics(
    val sender: AnalyticsSender,
)
