package nu.veldezo.event_core.feature.splash

import app.analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsEvent as m0_2
import app.extensions.editPreferences
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.PreferenceStore
import app.preferences.SaveSelectedEventId
import splash.SplashObserver
import splash.SplashViewModel

/**
 * Entry screen that applies an event id from a deep link or a notification before deciding where
 * to send the user.
 */
class SplashActivity : AppCompatActivity() {
    // Initialize the view model
    private val viewModel by viewModel<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Track that the splash screen was opened
        viewModel.analytics.sender.send(m0_2("app_open", AnalyticsEvent.Empty))

        // Listen for whether we should show an event selection
        viewModel.showSelection.observe(this, SplashObserver(this, 0))

        // Listen for whether we should show an error
        viewModel.showRetry.observe(this, SplashObserver(this, 1))

        // Redirect the user
        viewModel.selectedEvent.observe(this, SplashObserver(this, 2))

        // Check if opened from a deep link
        val deepLink = intent.data

        // The deep link is written first and the notification extra second, so when both carry an
        // id the notification wins.
        if (deepLink != null) {
            // Get the event id from the deep link
            val eventIdParam = deepLink.getQueryParameter("event_id")

            if (eventIdParam != null) {
                // A non-numeric value or -1 is ignored and the stored selection stays as it was.
                val eventId = eventIdParam.toLongOrNull()
                // Check if there is a valid id
                if (eventId != null && eventId != -1L) {
                    // Deep link manual override
                    PreferenceStore.defaultPreferences.editPreferences(operation = SaveSelectedEventId(eventId))
                }
            }

        }

        // Check if opened from a notification
        val notificationIntent = intent

        // Only passes when "event_id" is a string that parses as a number; a missing or
        // non-numeric extra skips this block.
        if (shouldForwardExtras(notificationIntent)) {
            val extras = notificationIntent.extras
            if (extras != null) {
                val eventIdParam = extras.getString("event_id")

                if (eventIdParam != null) {
                    val eventId = eventIdParam.toLongOrNull()
                    // Check if there is a valid id
                    if (eventId != null && eventId != -1L) {
                        // Notification manual override
                        PreferenceStore.defaultPreferences.editPreferences(operation = SaveSelectedEventId(eventId))
                    }
                }

            }

        }

        // Check if there is already an event selected
        viewModel.checkSelectedEvent()
    }


    /**
     * Check whether this intent has an "event_id" extra holding a number
     */
    fun shouldForwardExtras(intent: Intent): Boolean =
        intent.extras?.getString("event_id")?.toLongOrNull() != null

}
