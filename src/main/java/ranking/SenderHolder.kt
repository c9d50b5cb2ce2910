package ranking

import app.analytics.AnalyticsSender

/**
 * Holds the analytics sender for the rankings screen.
 */
class SenderHolder(@JvmField val sender: AnalyticsSender)
