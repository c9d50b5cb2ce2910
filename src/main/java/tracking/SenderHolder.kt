package tracking

import sender.AnalyticsSender

/**
 * Holds one AnalyticsSender so it can be passed around as a single object.
 */
class SenderHolder(
    val sender: AnalyticsSender,
)
