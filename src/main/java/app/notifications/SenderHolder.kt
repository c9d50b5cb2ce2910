package app.notifications

import app.analytics.AnalyticsSender

/**
 * Holds the analytics sender for the notifications screen.
 */
class SenderHolder(val sender: AnalyticsSender)
