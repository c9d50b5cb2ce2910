package sponsor

import analytics.AnalyticsSender

/**
 * Holds the sender used to report sponsor clicks.
 */
class SponsorAnalytics(val sender: AnalyticsSender)
