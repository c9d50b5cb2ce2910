/*
 * Drives the favourite-participant widget provider the way the launcher would. A widget id is
 * created for the widget's layout, and a participant id is stored for it in the provider's
 * preferences. An update broadcast is then delivered and the rendered views are read back, and
 * deletion is checked to clear the stored id. The fixture supplies the event and participant
 * repositories and is closed after each test.
 */
package nu.veldezo.event_core.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.cache.BackgroundFixture
import app.extensions.unwrapData
import app.theme.EventColors
import kotlinx.coroutines.runBlocking
import nl.meetmijntijd.greatrun.R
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
     * Holds the repositories that both the test and the widget read from; tearDown closes it after
     * every test.
     */
    private val fixture = BackgroundFixture(context)
    private val manager = AppWidgetManager.getInstance(context)

    @After
    fun tearDown() = fixture.close()

    @Test
    fun updateFillsTheViewsWithTheChosenParticipant() {
        val participant = runBlocking {
            // The current event is set before the participant is read, so anything that consults
            // EventColors.currentEvent while rendering sees event 1.
            EventColors.currentEvent = fixture.events.retrieve(1).unwrapData()
            fixture.participants.retrieveParticipant(1011).unwrapData()!!
        }
        val provider = FavoriteParticipantWidget()
        val widgetId = shadowOf(manager).createWidget(FavoriteParticipantWidget::class.java, R.layout.favorite_participant_widget)
        // Stores the participant under the key the provider derives from this widget id, as the
        // configuration step would. commit writes synchronously, so the value is in place before
        // the update broadcast arrives.
        context.getSharedPreferences(FavoriteParticipantWidget.PREFS_NAME, 0).edit()
            .putLong(FavoriteParticipantWidget.participantKey(widgetId), participant.participantId).commit()

        provider.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        // Runs whatever the provider posted to the main looper, so the views are set before they
        // are read back.
        shadowOf(Looper.getMainLooper()).idle()

        val view = shadowOf(manager).getViewFor(widgetId)
        assertEquals("Greta Hoffmann", view.findViewById<TextView>(R.id.widgetParticipantName)!!.text.toString())
        // The expected duration comes from the same participant object, so this checks that the
        // view shows its text, not a fixed value.
        assertEquals(participant.getElapsedTimeText(), view.findViewById<TextView>(R.id.widgetDuration)!!.text.toString())

        // Removing the widget forgets its participant.
        provider.onDeleted(context, intArrayOf(widgetId))
        // -1 is the default returned for an absent key, so reading it back shows the entry was
        // removed.
        assertEquals(-1L, context.getSharedPreferences(FavoriteParticipantWidget.PREFS_NAME, 0)
            .getLong(FavoriteParticipantWidget.participantKey(widgetId), -1L))
    }
}
