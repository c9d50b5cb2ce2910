package shortcut

import app.analytics.AnalyticsSender

/**
 * Wraps an AnalyticsSender so it can be passed around as a single holder.
 */
class AnalyticsSenderHolder(val sender: AnalyticsSender)
