/*
 * Checks the event, favourites and overview DAOs against a fresh in-memory database per test:
 * replacement by ID, ordering by date, pruning, and which stored row the single-row observers
 * pick. Each LiveData is read through latest(), so its query runs synchronously before the
 * assertion.
 */
package app.data.dao

import android.app.Application
import app.race.FavouriteEventsEntity
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Events, the favourites cache and the events overview in the app's Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDaosTest {
    private lateinit var db: EventDatabase

    @Before
    fun setUp() {
        db = eventDatabase()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun eventsAreStoredReplacedAndListedByDate() = runBlocking {
        val dao = db.eventDao()
        assertNull(dao.getEvent(12))
        dao.insertEvent(event(12))
        // Every column, converted ones included, reads back as written.
        assertEquals(event(12), dao.getEvent(12))

        // The third event reuses ID 12, so inserting the list replaces the existing row instead of
        // adding a new one.
        dao.insertEvents(listOf(event(13, start.plusDays(2)), event(14, start.minusDays(1)), event(12, name = "Renamed")))
        assertEquals("Renamed", dao.getLiveById(12).latest()!!.name)
        // The order follows dateFrom: 14 is a day before start, 12 is at start and 13 is two days
        // after.
        assertEquals(listOf(14L, 12L, 13L), dao.getAllLive().latest()!!.map { it.id })

        // Every event not in the list is removed, so only 13 is left.
        dao.deleteAllExcept(listOf(13L))
        assertEquals(listOf(13L), dao.getAllLive().latest()!!.map { it.id })
    }

    @Test
    fun liveEventFollowsWrites() = runBlocking {
        val dao = db.eventDao()
        // While observed, the query re-runs after each write to the event table.
        val live = dao.getLiveById(20).apply { observeForever {} }
        assertNull(live.latest())
        dao.insertEvent(event(20, name = "First"))
        assertEquals("First", live.latest()?.name)
        dao.insertEvent(event(20, name = "Second"))
        assertEquals("Second", live.latest()?.name)
    }

    @Test
    fun favouritesAndOverviewKeepOneRow() = runBlocking {
        val favourites = db.favouriteEventsDao()
        assertNull(favourites.getFavouriteEvents())
        // The second insert replaces the first, so the two events from the first insert are gone.
        favourites.insert(FavouriteEventsEntity(events = listOf(event(1), event(2))))
        // startInJson is used because the favourite events are stored as a JSON list.
        favourites.insert(FavouriteEventsEntity(events = listOf(event(3, startInJson))))
        assertEquals(listOf(event(3, startInJson)), favourites.getFavouriteEvents()!!.events)
        assertEquals(listOf(3L), favourites.observeFavourites().latest()!!.events.map { it.id })

        val overview = db.mireRiaDao()
        // Today holds a count of 1 and one event; upcoming holds a count of 0 and no items.
        val today = EventCategoryCollection(EventCategory.TODAY, 1, listOf(event(5)))
        val upcoming = EventCategoryCollection(EventCategory.UPCOMING, 0)
        overview.insert(MireRia(sports = listOf(SportCount(Sport.RUNNING, 4)), today = today, upcoming = upcoming, finished = upcoming))
        val stored = overview.observeOverview().latest()!!
        assertEquals(listOf(SportCount(Sport.RUNNING, 4)), stored.sports)
        assertEquals(listOf(5L), stored.today.items.map { it.id })
        // Only the overview saved under id -1 is observed.
        overview.insert(MireRia(id = 2, today = upcoming, upcoming = upcoming, finished = upcoming))
        assertEquals(1, overview.observeOverview().latest()!!.today.count)
    }
}
