/*
 * Drives push handling end to end under Robolectric. A PushMessageService built by Robolectric
 * receives a RemoteMessage made from a Bundle of the keys the Firebase SDK reads. The posted
 * notification is read back from the shadow NotificationManager, and its content intent is sent to
 * follow the tap through the splash activity to the screen it starts. Every check polls through
 * waitUntil, because the service and the screens finish their work asynchronously. The last test
 * seeds an open event, a cached participant and a stored race, then taps another event in the list
 * to check that this state is reset.
 */
package app.push

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.extensions.unwrapData
import app.preferences.PreferenceStore
import app.repository.EventRepository
import app.repository.ParticipantsRepository
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.launcher
import app.start.ScreenTestSupport.startedBy
import app.theme.EventColors
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.events_list.EventsListActivity
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.event_core.feature.splash.SplashActivity
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * Push messages and the event switch as the running app meets them: the service Firebase starts,
 * the notification's tap through the splash screen, a tap on another event in the events list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class PushJobsTest : ScreenTest() {
    /**
     * The application's shadow records every activity started by a sent PendingIntent, and
     * nextStartedActivity hands them back one at a time.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this manager collects every notification posted during a test, so the tests
     * count and search them through allNotifications.
     */
    private val notifications = app.getSystemService(NotificationManager::class.java)!!

    @Test
    fun articlePushIsPostedOnTheGeneralChannelAndItsTapOpensTheArticle() {
        // create() runs the service's onCreate, so it can take a message the way Firebase delivers
        // one.
        val service = Robolectric.buildService(PushMessageService::class.java).create().get()
        // The gcm.notification.* keys become the notification's title and body. The other keys
        // (category, event_id, notification_id, article_id) are the data the service acts on.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m1")
            putString("gcm.notification.title", "News")
            putString("gcm.notification.body", "Start times are out")
            putString("category", "article")
            putString("event_id", "1")
            putString("notification_id", "9")
            putString("article_id", "2")
        }))
        // Posting does not happen within onMessageReceived's return, so the test polls instead of
        // reading the manager at once.
        waitUntil { shadowOf(notifications).allNotifications.isNotEmpty() }

        // The application made the channel the notification is posted on.
        val posted = shadowOf(notifications).allNotifications.single()
        // single() also proves that one message gave exactly one notification. An "article" push
        // lands on the channel with id general.
        assertEquals("general", posted.channelId)
        assertNotNull(notifications.getNotificationChannel("general"))
        assertEquals("Start times are out", shadowOf(posted).contentText)

        // The tap starts the splash screen, which opens the push's event with the article to show.
        posted.contentIntent.send()
        // Sending the PendingIntent only records the started activity on the application's shadow,
        // which is read here as the tap's target.
        val tapped = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, tapped.component!!.className)
        // startedBy takes the intent the tap started and gives back the intent of the next screen,
        // so the assertions below see what the splash screen passed on.
        val opened = startedBy(tapped)
        assertEquals(EventMainActivity::class.java.name, opened.component!!.className)
        // Opening the push's event sets EventColors.currentEvent, so event_id "1" from the data
        // arrives as id 1L.
        assertEquals(1L, EventColors.currentEvent?.id)
        // article_id "2" is parsed into NotificationAction.Article(2), while notification_id is
        // passed on unchanged as the string "9".
        assertEquals(NotificationAction.Article(2), opened.getParcelableExtra<NotificationAction>("extra_notification_action"))
        assertEquals("9", opened.getStringExtra("notification_id"))
        // No event was open when the push came, so the event's screen starts from clear caches.
        assertTrue(opened.getBooleanExtra("extra_clear_cache", false))

        // The event's screen opens the article over its timeline.
        val main = Robolectric.buildActivity(EventMainActivity::class.java, opened).setup().get()
        // setup() drives the activity to resumed with the opened intent, so its notification
        // action is handled as on a real tap. The article sheet's articleId argument is a Long,
        // hence 2L below.
        waitUntil { main.navController.currentDestination?.id == R.id.articleBottomSheetFragment }
        assertEquals(2L, main.navController.currentBackStackEntry!!.arguments!!.getLong("articleId"))
    }

    @Test
    fun pushWithoutAKnownEventOnlyShowsAndOneWithoutACategoryOpensTheAppsStart() {
        // event_id 99 names no known event. The notification is still posted, but with a null
        // contentIntent, so tapping it opens nothing.
        val service = Robolectric.buildService(PushMessageService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m2")
            putString("gcm.notification.body", "Unknown event")
            putString("category", "general")
            putString("event_id", "99")
        }))
        waitUntil { shadowOf(notifications).allNotifications.isNotEmpty() }
        assertNull(shadowOf(notifications).allNotifications.single().contentIntent)

        // This message has no category, event_id or article_id. The same service instance handles
        // it, so the manager now holds two notifications.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m3")
            putString("gcm.notification.body", "No category")
        }))
        waitUntil { shadowOf(notifications).allNotifications.size == 2 }
        // The notification is picked by its body because the manager holds both. One without a
        // category still uses the general channel.
        val posted = shadowOf(notifications).allNotifications.single { shadowOf(it).contentText == "No category" }
        assertEquals("general", posted.channelId)
        posted.contentIntent.send()
        // With no target, the tap ends in EventsListActivity, reached through the intent the
        // splash screen starts.
        assertEquals(EventsListActivity::class.java.name, startedBy(shadowOf(app).nextStartedActivity).component!!.className)
    }

    @Test
    fun eachNotificationOpensItsOwnTarget() {
        val service = Robolectric.buildService(PushMessageService::class.java).create().get()
        // The bodies "2" and "3" double as article ids, and "none" has a null category, so each
        // pair drives both the message and the action expected for it.
        val pushes = listOf("2" to "article", "3" to "article", "none" to null)
        pushes.forEachIndexed { index, (body, category) ->
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("google.message_id", "m$body")
                putString("gcm.notification.body", body)
                putString("category", category)
                putString("event_id", "1")
                putString("article_id", body)
            }))
            // Waiting for index + 1 notifications after each message keeps the posts apart, so
            // each later lookup by body finds exactly one.
            waitUntil { shadowOf(notifications).allNotifications.size == index + 1 }
        }
        // Tapped after all three arrived, each opens its own article, and the one without a category none.
        for ((body, _) in pushes) {
            // The notifications are sent only after all three were posted. This checks that a
            // later notification does not overwrite the extras in an earlier one's PendingIntent.
            shadowOf(notifications).allNotifications.single { shadowOf(it).contentText == body }.contentIntent.send()
            val action = shadowOf(app).nextStartedActivity.getParcelableExtra<NotificationAction>("extra_notification_action")
            // "2" and "3" become Article(2) and Article(3). "none".toLongOrNull() is null, so the
            // push without a category must carry no action at all.
            assertEquals(body.toLongOrNull()?.let { NotificationAction.Article(it) }, action)
        }
    }

    @Test
    fun choosingAnotherEventClearsThePreviousEventsCaches() {
        // Koin's global context gives the same repository instances the app's screens use, so the
        // state set here is what the events list has to clear.
        val events = GlobalContext.get().get<EventRepository>()
        val participants = GlobalContext.get().get<ParticipantsRepository>()
        runBlocking {
            // Event 1 becomes the open event, and participant 1011 is fetched so that a local copy
            // exists for the final assertion.
            EventColors.currentEvent = events.retrieve(1).unwrapData()
            participants.retrieveParticipant(1011).unwrapData()!!
        }
        // commit() writes synchronously, so race 12 is stored before the list opens.
        PreferenceStore.defaultPreferences.edit().putLong("last_viewed_race", 12).commit()

        val list = Robolectric.buildActivity(EventsListActivity::class.java, startedBy(launcher())).setup().get()
        val recycler = list.dataBinding.recycler
        // The adapter's items also include non-Event rows, so the row is matched by type and id.
        // Event 3 must be loaded before its row can be found.
        waitUntil { list.eventsAdapter.items.any { it is nu.veldezo.event_core.data.model.Event && it.id == 3L } }
        val row = list.eventsAdapter.items.indexOfFirst { it is nu.veldezo.event_core.data.model.Event && it.id == 3L }
        recycler.scrollToPosition(row)
        // Scrolling and idling the looper lays the row out, so findViewHolderForAdapterPosition
        // returns a holder instead of null.
        shadowOf(Looper.getMainLooper()).idle()
        recycler.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

        var opened: Intent? = null
        // nextStartedActivity is consumed when read, so the first non-null result is kept in
        // opened.
        waitUntil { shadowOf(list).nextStartedActivity?.also { opened = it } != null }
        assertEquals(EventMainActivity::class.java.name, opened!!.component!!.className)
        // A default of -1 makes a missing value fail, so the choice must have been written as 3.
        assertEquals(3L, PreferenceStore.defaultPreferences.getLong("selected_event_id", -1))
        assertNull(runBlocking { participants.loadParticipant(1011) })
        // The expected -1 differs from the default 0 used here, so the race was written back as -1
        // rather than removed.
        assertEquals(-1L, PreferenceStore.defaultPreferences.getLong("last_viewed_race", 0))
    }

    /** Lets the main looper run until [done], for 10 s at most; the looper's clock stays. */
    private fun waitUntil(done: () -> Boolean) {
        // A wall-clock deadline is used, and sleeping between checks gives work on other threads
        // time to post to the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // Throwing AssertionError turns a condition that never holds into a test failure instead
        // of a hang.
        throw AssertionError("Not reached in 10 s")
    }
}
