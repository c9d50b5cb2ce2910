/*
 * Wraps an AnalyticsSender: track forwards each event unchanged, and tracker returns this same
 * holder.
 */
package app.participantdetail

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSender

/**
 * Holds the analytics sender for the participant detail sheet.
 */
class ParticipantSenderHolder(val sender: AnalyticsSender) {
    /** The holder itself, under the name the sheet's listeners report through. */
    val tracker get() = this

    fun track(event: AnalyticsEvent) = sender.send(event)
}
