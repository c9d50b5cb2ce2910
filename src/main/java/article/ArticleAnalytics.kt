/*
 * Passes each article screen analytics event straight to the wrapped AnalyticsSender.
 */
package article

import app.analytics.AnalyticsEvent

import app.analytics.AnalyticsSender

class ArticleAnalytics(
    val sender: AnalyticsSender
) {
    /** The screen sends through [track]. */
    val tracker get() = this

    fun track(event: AnalyticsEvent) = sender.send(event)
}
