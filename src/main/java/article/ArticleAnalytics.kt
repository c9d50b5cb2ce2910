package article

import app.analytics.AnalyticsSender

/**
 * Holds the analytics sender for article events; it has no methods of its own.
 */
class ArticleAnalytics(
    val sender: AnalyticsSender
)
