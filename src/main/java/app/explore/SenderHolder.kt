package app.explore

import app.analytics.AnalyticsSender

/**
 * Holder class for the [sender] reference
 */
class SenderHolder(@JvmField val sender: AnalyticsSender)
