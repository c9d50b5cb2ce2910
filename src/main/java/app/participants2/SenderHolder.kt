/*
 * Wraps the AnalyticsSender that FindParticipantsViewModel receives as analytics.
 */
package app.participants2

import app.analytics.AnalyticsSender

class SenderHolder(val sender: AnalyticsSender)
