/*
 * Forwards each event's name and bundled params to logEvent, and each property's name and value to
 * setUserProperty; it holds no state beyond the FirebaseAnalytics it wraps.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Hands the app's analytics events and user properties to FirebaseAnalytics; every screen
 * reports through one instance of it, held in its per-screen holder.
 */
class AnalyticsSender(private val firebaseAnalytics: FirebaseAnalytics) {

    fun send(event: AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.name, event.params.toBundle())
    }

    fun send(property: UserProperty) {
        firebaseAnalytics.setUserProperty(property.name, property.value)
    }
}
