package shortcut

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSender

/**
 * Wraps an AnalyticsSender so it can be passed around as a single holder.
 */
class AnalyticsSenderHolder(val sender: AnalyticsSender) {
    /** The holder itself, under the name the detail sheet reports through. */
    val tracker get() = this

    fun track(event: AnalyticsEvent) = sender.send(event)
}
