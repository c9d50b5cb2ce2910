package article

import analytics.AnalyticsSender

/**
 * Holds the analytics sender for article events; it has no methods of its own.
 */
class ArticleAnalytics(
    private val sender: AnalyticsSender
)
