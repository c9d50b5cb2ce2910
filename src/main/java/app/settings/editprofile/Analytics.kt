package app.settings.editprofile

import ya.AnalyticsSender

/**
 * Holds the sender for the edit profile screen; it has no methods of its own.
 */
class Analytics(
    private val sender: AnalyticsSender
) {
}
