/*
 * Tests rankings keyed by ID and race, filters keyed by ranking, and the cached first page of
 * results keyed by event and ranking. A fresh in-memory database is built before each test and
 * closed after it.
 */
package app.data.dao

import android.app.Application
import app.race.RankingsCache
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingMeta
import nu.veldezo.shared.data.model.Links
import nu.veldezo.shared.data.model.Pagination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rankings per race, their chosen filters and the cached first page of results. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingDaosTest {
    private lateinit var db: EventDatabase

    @Before
    fun setUp() {
        db = eventDatabase()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun rankingsAreKeptPerRaceAndPruned() = runBlocking {
        val dao = db.rankingDao()
        // ID 1 is used in both race 7 and race 8 and both rows are kept, so a ranking is keyed by
        // ID and race. Only the first ranking passes the fourth argument as true.
        dao.insertAll(listOf(Ranking(1, "Overall", 7, true), Ranking(2, "Women", 7), Ranking(1, "Overall", 8)))
        // Same ID and race as Women, so only that row's name changes.
        dao.insertAll(listOf(Ranking(2, "Women 10 km", 7)))
        assertEquals(listOf("Overall", "Women 10 km"), dao.getRankingsForRace(7).latest()!!.sortedBy { it.id }.map { it.name })
        assertEquals(true, dao.getRankingsForRace(7).latest()!!.first { it.id == 1L }.filterable)

        // Only the given race loses the rankings that are not listed.
        dao.deleteRankingsNotIn(7, listOf(2L))
        assertEquals(listOf(2L), dao.getRankingsForRace(7).latest()!!.map { it.id })
        // Race 8's ranking 1 survives the pruning of race 7.
        assertEquals(Ranking(1, "Overall", 8), dao.getRanking(1).latest())
    }

    @Test
    fun filterIsStoredPerRanking() = runBlocking {
        val dao = db.rankingFilterDao()
        assertNull(dao.getFilter(3))
        dao.insertFilter(RankingFilter(3, 1, "Women", mapOf("gender" to "female")))
        dao.insertFilter(RankingFilter(4, 1, "Men", mapOf("gender" to "male")))
        // Same ranking ID 3, so the name and the filter map are replaced as a whole.
        dao.insertFilter(RankingFilter(3, 1, "Women 40+", mapOf("gender" to "female", "category" to "40")))
        assertEquals(RankingFilter(3, 1, "Women 40+", mapOf("gender" to "female", "category" to "40")), dao.getFilter(3))
        assertEquals("Men", dao.observeFilter(4).latest()!!.name)
    }

    @Test
    fun firstPageIsCachedPerEventAndRanking() = runBlocking {
        val dao = db.rankingsCacheDao()
        val pagination = Pagination(120, 50, 50, 1, 3, Links("https://x/page2", null))
        val meta = RankingMeta(null, "https://x/me")
        dao.save(RankingsCache(eventId = 1, rankingId = 3, pagination = pagination, meta = meta, rankings = listOf(participant(5))))
        // The rankings list is left at its default, and both pagination and meta are null.
        dao.save(RankingsCache(eventId = 2, rankingId = 3, pagination = null, meta = null))

        // The arguments are ranking first, then event.
        val cached = dao.getRanking(3, 1)!!
        assertEquals(pagination, cached.pagination)
        assertEquals(meta, cached.meta)
        assertEquals(listOf(5L), cached.rankings.map { it.participantId })
        assertEquals(emptyList<Any>(), dao.getRanking(3, 2)!!.rankings)
        // Ranking 4 was never cached.
        assertNull(dao.getRanking(4, 1))

        dao.clear()
        assertNull(dao.getRanking(3, 1))
    }
}
