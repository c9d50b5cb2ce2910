/*
 * Holds an AnalyticsSender for the filter view model, and has no methods.
 */
package app.ranking.filter

import app.analytics.AnalyticsSender

class AnalyticsTracker(
    val sender: AnalyticsSender
) {

}
