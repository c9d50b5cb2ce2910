package app.contact

import app.analytics.AnalyticsSender

/**
 * Holds only the sender; no events are built here.
 */
class ContactAnalytics(val sender: AnalyticsSender)
