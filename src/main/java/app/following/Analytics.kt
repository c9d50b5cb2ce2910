/*
 * Wraps an AnalyticsSender for the following screen's tracking events.
 */
package app.following

import app.analytics.AnalyticsSender

class Analytics(val sender: AnalyticsSender)
