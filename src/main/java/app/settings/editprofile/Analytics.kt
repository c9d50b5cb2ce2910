package app.settings.editprofile

import app.analytics.AnalyticsSender

/**
 * Holds the sender for the edit profile screen; it has no methods of its own.
 */
class Analytics(
    val sender: AnalyticsSender
) {
}
