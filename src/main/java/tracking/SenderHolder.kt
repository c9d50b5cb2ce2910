/*
 * Holds a single read-only reference to an AnalyticsSender.
 */
package tracking

import app.analytics.AnalyticsSender

class SenderHolder(
    val sender: AnalyticsSender,
)
