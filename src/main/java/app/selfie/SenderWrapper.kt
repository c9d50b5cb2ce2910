/*
 * Wraps an analytics sender in a single read-only property and adds no behaviour.
 */
package app.selfie

import app.analytics.AnalyticsSender

class SenderWrapper(val sender: AnalyticsSender)
