/*
 * Tests the race DAO's inserts, counts and clear, its field-by-field summary update, and the
 * points-of-interest cache keyed by event and race. Each test starts with a fresh in-memory
 * database.
 */
package app.data.dao

import android.app.Application
import entity.RaceSummary
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.RaceState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Races and their cached points of interest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RaceDaosTest {
    private lateinit var db: EventDatabase

    @Before
    fun setUp() {
        db = eventDatabase()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun racesAreStoredCountedAndCleared() = runBlocking {
        val dao = db.raceDao()
        assertEquals(0, dao.count())
        dao.insertAll(listOf(race(7), race(8)))
        // Re-inserting ID 7 replaces that row, so the count stays at 2.
        dao.insert(race(7, name = "10 km"))
        assertEquals(2, dao.count())
        assertEquals(race(7, name = "10 km"), dao.getRace(7).latest())
        assertEquals(listOf(race(7, name = "10 km"), race(8)), dao.getRaces().latest())

        dao.clear()
        assertEquals(0, dao.count())
        // An empty table gives an empty list, not null.
        assertEquals(emptyList<Any>(), dao.getRaces().latest())
    }

    @Test
    fun summariesUpdateOnlyTheirFields() = runBlocking {
        val dao = db.raceDao()
        dao.insert(race(7))
        // Summaries update only name, start, distance and state. The return value counts changed
        // rows: race 7 matches and race 99 does not, which gives 1.
        val changed = dao.replaceAll(
            listOf(RaceSummary(7, "Renamed", start.plusHours(1), 5000.0, RaceState.DURING), RaceSummary(99, "None", start, 1.0, RaceState.AFTER))
        )
        // The unknown race changes no row and is not added.
        assertEquals(1, changed)
        assertEquals(1, dao.count())
        // The sport, stats and timing loops of race 7 remain as inserted.
        assertEquals(
            race(7).copy(name = "Renamed", start = start.plusHours(1), distance = 5000.0, state = RaceState.DURING),
            dao.getRace(7).latest()
        )
    }

    @Test
    fun poisAreKeptPerEventAndRace() = runBlocking {
        val dao = db.poiCacheDao()
        val water = Poi("Water", null, "Main street 1", 52.0, 5.1)
        val medic = Poi("Medic", null, "Main street 9", 52.1, 5.2)
        dao.insert(PoiCache(eventId = 1, raceId = 7, pois = listOf(water)))
        dao.insert(PoiCache(eventId = 1, raceId = 8, pois = listOf(medic)))
        dao.insert(PoiCache(eventId = 2, raceId = 7, pois = emptyList()))
        // Same event and race as the first insert, so this list replaces the water-only one.
        dao.insert(PoiCache(eventId = 1, raceId = 7, pois = listOf(water, medic)))

        // The arguments are race first, then event.
        assertEquals(listOf(water, medic), dao.observeByRaceAndEvent(7, 1).latest()!!.pois)
        assertEquals(listOf(medic), dao.observeByRaceAndEvent(8, 1).latest()!!.pois)
        assertEquals(emptyList<Poi>(), dao.observeByRaceAndEvent(7, 2).latest()!!.pois)
        // Race 8 was never saved for event 2.
        assertNull(dao.observeByRaceAndEvent(8, 2).latest())

        dao.clear()
        assertNull(dao.observeByRaceAndEvent(7, 1).latest())
    }
}
