/*
 * Checks application start-up under Robolectric without the shared screen-test base. The companion
 * starts one StubServer for the whole class and publishes its base URLs as system properties. Each
 * test builds the application anew, and teardown stops Koin and clears Firebase and the current
 * event, so the next application can set them up again. The splash tests start SplashActivity with
 * a launcher intent and poll its shadow for the activity it starts.
 */
package app.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.di2.SportIdKoinContext
import app.preferences.PreferenceStore
import app.theme.EventColors
import com.google.firebase.FirebaseApp
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.events_list.EventsListActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import nu.veldezo.eventapp.EventApplication
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StubServer

/**
 * The program's start: the application's containers and the splash screen's routing, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class AppStartTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server is started once, before any test creates the application, and stays up
            // for every test in the class.
            server = StubServer.start(0)
            System.setProperty("stubs.eventBaseUrl", server.eventBaseUrl())
            System.setProperty("stubs.accountBaseUrl", server.accountBaseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // The properties are cleared so that later test classes do not see this server's URLs.
            System.clearProperty("stubs.eventBaseUrl")
            System.clearProperty("stubs.accountBaseUrl")
        }
    }

    @After
    fun stopApplication() {
        // stopKoin ends the global container the application started, so the next test's
        // application can start it again.
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        // The splash screen makes the event it opens the current one; later tests start without.
        EventColors.currentEvent = null
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun containersResolveEveryViewModel() {
        // Both the global container and the account service's separate container are checked.
        val containers = listOf(GlobalContext.get(), SportIdKoinContext.koinApplication!!.koin)
        containers.forEach { koin ->
            val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
                .filter { ViewModel::class.java.isAssignableFrom(it.primaryType.java) }
            // An empty list would mean the filter matched nothing, and the check below would then
            // pass without testing anything.
            assertTrue(definitions.isNotEmpty())
            // Each one is built with all its dependencies, or this throws naming the missing one.
            definitions.forEach { koin.get<ViewModel>(it.primaryType, it.qualifier, null) }
        }
    }

    @Test
    fun splashRoutesToTheSelectedEventOrToTheEventsList() {
        // No event selected: the platform serves several events, so the list to pick one from opens.
        assertEquals(EventsListActivity::class.java.name, route(launcher()))

        // A non-numeric event_id in a deep link is ignored.
        assertEquals(EventsListActivity::class.java.name, route(launcher().setData(Uri.parse("https://app.example/?event_id=abc"))))
        // -1 is the default given to getLong, so this asserts that no event id was stored.
        assertEquals(-1L, PreferenceStore.defaultPreferences.getLong("selected_event_id", -1))

        // A deep link selects its event; one the platform does not know leads back to the list.
        assertEquals(EventsListActivity::class.java.name, route(launcher().setData(Uri.parse("https://app.example/?event_id=12"))))
        // The id is stored even though the event is unknown and the list opens.
        assertEquals(12L, PreferenceStore.defaultPreferences.getLong("selected_event_id", -1))

        // A known event opens, with the link handed on to the event's screen.
        val deepLink = Uri.parse("https://app.example/?event_id=3")
        val opened = startedBy(launcher().setData(deepLink))
        assertEquals(EventMainActivity::class.java.name, opened.component!!.className)
        assertEquals(deepLink, opened.getParcelableExtra<Uri>("extra_deep_link"))
    }

    @Test
    fun eventsListShowsThePlatformsEventsPageByPage() {
        val list = Robolectric.buildActivity(EventsListActivity::class.java).setup().get()
        fun shown() = list.eventsAdapter.items.filterIsInstance<Event>()

        // The first page (10 of the 11 events), stored and read back in date order, and the row
        // that asks for the next page.
        waitUntil { shown().size == 10 }
        // The sorted copy equals the list only if the list is already in date order. sortedBy puts
        // null dates first.
        assertEquals(shown().sortedBy { it.dateFrom?.toInstant() }, shown())
        // The last item is the "load_next" string that stands for the row requesting the next
        // page.
        assertEquals("load_next", list.eventsAdapter.items.last())

        // Reaching that row loads the rest; with no further page the row goes.
        list.eventsAdapter.onLoadNext()
        waitUntil { shown().size == 11 }
        assertTrue(list.eventsAdapter.items.last() is Event)

        // A tap on an event opens it.
        val position = list.eventsAdapter.items.indexOfFirst { it is Event && it.name == "Harbour 10K" }
        ScreenTestSupport.holderAt(list.findViewById(R.id.recycler)!!, position).itemView.performClick()
        // Peek waits without consuming the intent, which is then taken for the assertion.
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }
        assertEquals(EventMainActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    /** Lets the main looper run until [done], for 10 s at most. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline uses real time, because the server answers on its own threads. idle runs
        // whatever is queued on the main looper. The final assert fails the test if the deadline
        // passed first.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun launcher() = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)

    private fun route(intent: Intent): String = startedBy(intent).component!!.className

    /** Starts the splash screen and waits (10 s at most) for the screen it starts. */
    private fun startedBy(intent: Intent): Intent {
        // setup drives the splash activity through creation to resumed.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns the first intent the splash started. It polls because routing starts the
            // next screen only after asynchronous work.
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("The splash screen started nothing")
    }
}
