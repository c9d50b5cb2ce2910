package sponsor

import app.analytics.AnalyticsSender

/**
 * Holds the sender used to report sponsor clicks.
 */
class SponsorAnalytics(val sender: AnalyticsSender)
