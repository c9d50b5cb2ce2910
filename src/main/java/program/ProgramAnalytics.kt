package program

import app.analytics.AnalyticsSender

/**
 * Holds only the sender; it is handed to ProgramViewModel.
 */
class ProgramAnalytics(val sender: AnalyticsSender)
