/*
 * Checks the favourite-participant widget from placement to tap. A participant followed on the
 * server but missing from the local database must still be listed by ParticipantWidgetActivity.
 * Picking it must return RESULT_OK for the widget id and fill the widget's views, and tapping the
 * widget must reach the splash screen with a participant deep link. The shadow AppWidgetManager
 * creates the widget and keeps its views, so the test can read and click them. A second test sends
 * a configuration intent without a widget id, which must cancel.
 */
package app.push

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.extensions.unwrapData
import app.repository.ParticipantsRepository
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.launcher
import app.start.ScreenTestSupport.startedBy
import app.start.ScreenTestSupport.waitUntil
import kotlinx.coroutines.runBlocking
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.splash.SplashActivity
import nu.veldezo.event_core.widget.FavoriteParticipantWidget
import nu.veldezo.event_core.widget.ParticipantWidgetActivity
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The favourite-participant widget as the launcher places it: the configuration screen lists the
 * participants followed on the server, and the one picked fills the widget.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class WidgetJobTest : ScreenTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this manager creates widget ids for a provider class and hands back the views
     * last applied to each.
     */
    private val widgets = AppWidgetManager.getInstance(app)

    @Test
    fun configuredWidgetShowsTheFollowedParticipantPicked() {
        // The user has event 1 open and follows a participant there; the device keeps no copy.
        openEvent(1)
        val participants = GlobalContext.get().get<ParticipantsRepository>()
        runBlocking {
            // The follow is made on the server, and the local participant table is then cleared.
            // The configuration list can therefore only be filled from the server.
            participants.followParticipant(1011, null).unwrapData()!!
            participants.participantDao.clear()
        }

        // The launcher places the widget and starts its configuration screen.
        val widgetId = shadowOf(widgets).createWidget(FavoriteParticipantWidget::class.java, R.layout.favorite_participant_widget)
        // createWidget binds a new id to FavoriteParticipantWidget with this layout. The id goes
        // into the configure intent as the launcher would pass it.
        val screen = Robolectric.buildActivity(ParticipantWidgetActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup()
        val activity = screen.get()
        waitUntil { activity.adapter.items.any { it is Participant && it.participantId == 1011L } }
        // The list must be exactly [1011]. The cast also fails if any row other than a Participant
        // is present.
        assertEquals(listOf(1011L), activity.adapter.items.map { (it as Participant).participantId })

        activity.binding.recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking a row finishes the screen, and its result is read only after that.
        waitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent must carry the same widget id back with RESULT_OK, or the launcher
        // does not keep the widget.
        assertEquals(widgetId, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        // getViewFor returns the widget's views as last updated, so the name shows that the widget
        // was filled before the screen closed.
        val view = shadowOf(widgets).getViewFor(widgetId)
        assertEquals("Greta Hoffmann", view.findViewById<TextView>(R.id.widgetParticipantName)!!.text.toString())

        // A tap on the widget opens the app on that participant.
        view.findViewById<View>(R.id.widgetRoot)!!.performClick()
        val tapped = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, tapped.component!!.className)
        // The splash screen passes the tap on as a Uri extra. Its last path segment names the
        // target, and its query carries participant_id 1011.
        val link = startedBy(tapped).getParcelableExtra<Uri>("extra_deep_link")!!
        assertEquals("participant", link.lastPathSegment)
        assertEquals("1011", link.getQueryParameter("participant_id"))
    }

    @Test
    fun configurationWithoutAWidgetCancelsThePlacement() {
        // Without EXTRA_APPWIDGET_ID, the screen finishes during setup with RESULT_CANCELED, and
        // the launcher drops the placement.
        val activity = Robolectric.buildActivity(ParticipantWidgetActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** Starts the app from a link to [eventId], as the splash screen opens it. */
    private fun openEvent(eventId: Long) = startedBy(launcher("https://app.example/?event_id=$eventId"))
}
