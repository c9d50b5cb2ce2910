package shortcut

import app.analytics.AnalyticsSender

/**
 * Holds the sender that the click handler uses for shortcut events.
 */
class ShortcutAnalytics(
	val sender: AnalyticsSender,
)
