/*
 * Fills one event's data through the repositories, over the TestBackends server, and then checks
 * what clearPreferences and clearCacheFull remove and what they leave. JUnit creates a new
 * instance of the class for each test method, so each test gets its own fixture, database and Koin
 * container, and the After method closes them again.
 */
package app.cache

import android.app.Application
import app.extensions.unwrapData
import app.preferences.PreferenceStore
import app.theme.EventColors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Switching event clears what the previous event left: the last viewed race and ranking and the
 * event's cached data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalCacheHelperTest {
    /**
     * Built in a property initializer, so a fresh fixture exists for every test method.
     */
    private val fixture = BackgroundFixture(RuntimeEnvironment.getApplication())
    private val db = fixture.db

    @After
    fun tearDown() = fixture.close()

    @Test
    fun eventSwitchClearsTheEventsCachesAndLastViewedItems() = runBlocking {
        // The event, participant 1011 and the races come from the server's responses, and the
        // repositories store them in the in-memory database before the clear.
        EventColors.currentEvent = fixture.events.retrieve(1).unwrapData()
        fixture.participants.retrieveParticipant(1011).unwrapData()!!
        fixture.races.retrieveRaces().unwrapData()!!
        PreferenceStore.defaultPreferences.edit().putLong("last_viewed_race", 11).putLong("last_viewed_ranking", 3).commit()
        // Checking that the race table is filled first makes the count of 0 after clearing mean
        // something.
        assertTrue(db.raceDao().count() > 0)

        var cleared = false
        fixture.cache.clearPreferences()
        // The flag only becomes true if clearCacheFull calls its callback, and the test expects
        // that call to have happened by the time the method returns.
        fixture.cache.clearCacheFull { cleared = true }

        assertTrue(cleared)
        assertNull(db.participantDao().loadParticipant(1011))
        assertEquals(0, db.raceDao().count())
        // The default passed to getLong is 0, so reading -1 shows the key was rewritten to -1, not
        // removed.
        assertEquals(-1L, PreferenceStore.defaultPreferences.getLong("last_viewed_race", 0))
        assertEquals(-1L, PreferenceStore.defaultPreferences.getLong("last_viewed_ranking", 0))
        // The events themselves stay: they are what the user switches between.
        assertTrue(fixture.events.getEvent(1) != null)
    }
}
