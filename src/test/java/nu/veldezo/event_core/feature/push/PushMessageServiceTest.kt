/*
 * Calls PushMessageService directly, as Firebase would, using a service built by Robolectric and
 * data messages assembled into RemoteMessage bundles. BackgroundFixture supplies the server,
 * database and repositories the service works with, and it is closed after each test. The service
 * finishes its work off the calling thread. Each test therefore polls with until, or sleeps and
 * idles the main looper, before checking the posted notifications, the stored participants or the
 * push tokens held by the server.
 */
package nu.veldezo.event_core.feature.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.cache.BackgroundFixture
import app.extensions.unwrapData
import app.theme.EventColors
import app.api.LivePassingApi
import nu.veldezo.event_core.data.model.LivePassing
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SportIdSession
import session.saveToken

/**
 * The push service as Firebase starts it: created, then handed a message or a new token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageServiceTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val fixture = BackgroundFixture(context)
    /**
     * Built afresh for each test; create() runs onCreate, as the system does before delivering the
     * first message.
     */
    private val service = Robolectric.buildService(PushMessageService::class.java).create().get()
    private val notifications = context.getSystemService(NotificationManager::class.java)!!

    @After
    fun tearDown() = fixture.close()

    /**
     * Idles the main looper and sleeps 50 ms, up to 100 times, about 5 s in all. On timeout it
     * returns without failing, so the assertions that follow report the failure.
     */
    private fun until(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Each entry is put as a string extra in the bundle the RemoteMessage is built from.
     */
    private fun message(vararg entries: Pair<String, String>) = RemoteMessage(Bundle().apply {
        entries.forEach { (key, value) -> putString(key, value) }
    })

    @Test
    fun finishedParticipantIsNotifiedOnTheLiveTrackingChannelAndOpensItsDetail() {
        // The participant is fetched from the server and then serialized, so the push carries the
        // JSON the server produced.
        val participant = runBlocking {
            EventColors.currentEvent = fixture.events.retrieve(1).unwrapData()
            fixture.participants.retrieveParticipant(1011).unwrapData()!!
        }
        val json = fixture.backends.moshi.adapter(Participant::class.java).toJson(participant)
        // The stored participants are cleared, so the later loadParticipant shows that the service
        // itself stored the one carried by the push.
        runBlocking { fixture.db.participantDao().clear() }

        service.onMessageReceived(message("google.message_id" to "m1", "gcm.notification.title" to "Finished",
            "gcm.notification.body" to "Greta finished", "category" to "participant_finished",
            "event_id" to "1", "notification_id" to "77", "participant" to json))
        // The notification is posted asynchronously, so this waits for it.
        until { shadowOf(notifications).allNotifications.isNotEmpty() }

        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("live_tracking", posted.channelId)
        assertEquals("Greta finished", shadowOf(posted).contentText)
        val opened = shadowOf(posted.contentIntent).savedIntent
        // A tap opens SplashActivity, with the event id and the notification id passed as string
        // extras.
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("1", opened.getStringExtra("event_id"))
        assertEquals("77", opened.getStringExtra("notification_id"))
        // The push is for the current event, so its caches stay.
        assertFalse(opened.getBooleanExtra("extra_clear_cache", true))
        assertEquals(NotificationAction.ParticipantDetail(1011),
            opened.getParcelableExtra<NotificationAction>("extra_notification_action"))
        // The tracking screens opened from it find the participant stored.
        assertNotNull(runBlocking { fixture.participants.loadParticipant(1011) })
    }

    @Test
    fun suppressedAndIncompletePushesPostNothingAndArticlesUseTheGeneralChannel() {
        // The first two pushes lack a message id, and the second also lacks an article id. Only
        // the third, a complete article push, may post a notification.
        service.onMessageReceived(message("gcm.notification.title" to "t", "category" to "new_passing"))
        service.onMessageReceived(message("gcm.notification.title" to "t", "category" to "article", "event_id" to "1"))
        service.onMessageReceived(message("google.message_id" to "m3", "gcm.notification.title" to "News",
            "category" to "article", "event_id" to "1", "article_id" to "5"))
        until { shadowOf(notifications).allNotifications.isNotEmpty() }
        // The extra sleep and idle give any late post from the first two pushes time to show up
        // before single() is checked.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals("general", posted.channelId)
        assertEquals(NotificationAction.Article(5),
            shadowOf(posted.contentIntent).savedIntent.getParcelableExtra<NotificationAction>("extra_notification_action"))
    }

    @Test
    fun aPushIsPostedAlthoughTheServiceStopsWhenTheCallbackReturns() {
        // With no current event set, the article push is still expected to post.
        EventColors.currentEvent = null
        val controller = Robolectric.buildService(PushMessageService::class.java).create()
        controller.get().onMessageReceived(message("google.message_id" to "m4", "gcm.notification.title" to "News",
            "category" to "article", "event_id" to "1", "article_id" to "5"))
        // The service is destroyed straight after the callback, so the check below shows that
        // posting does not depend on the service staying alive.
        controller.destroy()
        until { shadowOf(notifications).allNotifications.isNotEmpty() }
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun silentPassingIsStoredWithItsParticipant() {
        val passing = runBlocking {
            EventColors.currentEvent = fixture.events.retrieve(1).unwrapData()
            // The participant is followed, and the first live passing for event 1 is read from the
            // server, before the local participant table is cleared.
            fixture.participants.followParticipant(1003, "4321").unwrapData()!!
            fixture.backends.eventRetrofit.create(LivePassingApi::class.java).getLivePassings(1).first()
        }
        runBlocking { fixture.db.participantDao().clear() }

        // A new_passing push without a title is silent: it stores the participant carried by the
        // passing and posts nothing.
        service.onMessageReceived(message("category" to "new_passing",
            "passing" to fixture.backends.moshi.adapter(LivePassing::class.java).toJson(passing)))
        // The wait uses the participant id read from the passing itself.
        until { runBlocking { fixture.participants.loadParticipant(passing.participant.participantId) } != null }

        assertEquals(1003L, runBlocking { fixture.participants.loadParticipant(1003) }?.participantId)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun newTokenIsStoredByTheServerOnlyWithASession() {
        // Without a session, the new token is neither sent to the server nor saved under
        // push_token.
        service.onNewToken("anonymous-token")
        // The fixed sleep and idle give the asynchronous handling time to run before the test
        // checks that nothing happened.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fixture.backends.server.pushTokens().isEmpty())
        assertNull(app.preferences.PreferenceStore.defaultPreferences.getString("push_token", null))

        val login = runBlocking {
            fixture.backends.authApi.login(mapOf("email" to "sam.runner@example.com", "password" to "Sunrise2024"))
        }
        // Storing the login token gives the service a session, so the next token is sent to the
        // server.
        SportIdSession.defaultPreferences.edit().apply { saveToken(login.apiToken) }.commit()
        service.onNewToken("device-token")
        until { app.preferences.PreferenceStore.defaultPreferences.getString("push_token", null) != null }

        val stored = fixture.backends.server.pushTokens().single()
        assertEquals("device-token", stored["token"])
        assertEquals("android", stored["device"])
        // The same token is found when the "event" preferences are opened by name from the
        // context.
        assertEquals("device-token", context.getSharedPreferences("event", Context.MODE_PRIVATE).getString("push_token", null))
    }
}
