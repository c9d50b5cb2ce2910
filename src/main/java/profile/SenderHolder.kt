/*
 * Holds one AnalyticsSender as a read-only property and adds no behavior.
 */
package profile

import app.analytics.AnalyticsSender

class SenderHolder(val sender: AnalyticsSender)
