/*
 * Drives the favourite-participant widget the way the system does: a participant with an avatar
 * URL is saved through a background fixture, a widget is placed with the shadow AppWidgetManager,
 * and its participant id is written to the provider's preferences. An update broadcast follows,
 * then the rendered views are polled for the participant's name and elapsed time. Deleting the
 * widget must then remove its stored id.
 */
package nu.veldezo.event_core.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import app.cache.BackgroundFixture
import app.extensions.unwrapData
import app.start.ScreenTestSupport.waitUntil
import app.theme.EventColors
import kotlinx.coroutines.runBlocking
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.ParticipantProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home-screen widget as Android drives it: placed, configured for a participant, then asked
 * to update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteParticipantWidgetTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The fixture holds the repositories and the backend server the widget reads from; tearDown
     * closes it after each test.
     */
    private val fixture = BackgroundFixture(context)
    private val manager = AppWidgetManager.getInstance(context)

    @After
    fun tearDown() = fixture.close()

    /**
     * The 30-second limit turns an update that never finishes into a failed test instead of a hung
     * run.
     */
    @Test(timeout = 30_000)
    fun updateFillsTheViewsWithTheChosenParticipant() {
        val participant = runBlocking {
            EventColors.currentEvent = fixture.events.retrieve(1).unwrapData()
            // The avatar loads through the main thread, so an update that holds that thread never ends.
            fixture.participants.retrieveParticipant(1011).unwrapData()!!
                .copy(profile = ParticipantProfile("${fixture.backends.server.eventBaseUrl()}avatar.png", false))
                .also { fixture.participants.saveParticipant(it) }
        }
        val provider = FavoriteParticipantWidget()
        val widgetId = shadowOf(manager).createWidget(FavoriteParticipantWidget::class.java, R.layout.favorite_participant_widget)
        // The id is stored under the same participantKey that onDeleted later removes.
        context.getSharedPreferences(FavoriteParticipantWidget.PREFS_NAME, 0).edit()
            .putLong(FavoriteParticipantWidget.participantKey(widgetId), participant.participantId).commit()

        // AppWidgetProvider.onReceive hands this action's id array to onUpdate, which returns at
        // once and finishes on an IO coroutine.
        provider.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))

        // Polling is needed because the views are filled off the main thread after onReceive has
        // returned.
        waitUntil { shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(R.id.widgetParticipantName)!!.text.toString() == "Greta Hoffmann" }
        val view = shadowOf(manager).getViewFor(widgetId)
        assertEquals(participant.getElapsedTimeText(), view.findViewById<TextView>(R.id.widgetDuration)!!.text.toString())

        // Removing the widget forgets its participant.
        provider.onDeleted(context, intArrayOf(widgetId))
        // A default of -1 shows that the key is gone.
        assertEquals(-1L, context.getSharedPreferences(FavoriteParticipantWidget.PREFS_NAME, 0)
            .getLong(FavoriteParticipantWidget.participantKey(widgetId), -1L))
    }
}
