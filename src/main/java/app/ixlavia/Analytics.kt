package app.ixlavia

import app.analytics.AnalyticsSender

/**
 * Race finish dialog analytics
 */
class Analytics(val sender: AnalyticsSender)
