package app.participantdetail

import app.analytics.AnalyticsSender

/**
 * Holds the analytics sender for the participant detail sheet.
 */
class ParticipantSenderHolder(val sender: AnalyticsSender)
