package app.analytics

/**
 * A user property (app name, event id, profile facts) that [AnalyticsSender] sets on
 * FirebaseAnalytics; a null [value] clears it.
 */
class UserProperty(val name: String, val value: String?)
