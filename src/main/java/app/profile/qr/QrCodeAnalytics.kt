package app.profile.qr

import app.analytics.AnalyticsSender

/**
 * Holds the analytics sender for the profile QR code sheet.
 */
class QrCodeAnalytics(val sender: AnalyticsSender)
