/*
 * Tests the event, participant and ranking repositories with Retrofit APIs from TestBackends and
 * DAOs of an in-memory Room database, without any activity or Koin. The backends' Moshi instance
 * is handed to the Room converters before the database is built, and the preference stores are set
 * in init. tearDown closes the database, stops the backends and clears EventColors.currentEvent.
 * The participant and ranking tests first make event 1 the current event.
 */
package app.repository

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.api.EventApi
import app.api.ParticipantApi
import app.api.RankingApi
import app.extensions.unwrapData
import app.preferences.PreferenceStore
import app.theme.EventColors
import converter.GenderConverter
import db.Converters
import kotlinx.coroutines.runBlocking
import network.TestBackends
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.network.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.SportIdSession

/**
 * The repositories with their real APIs and DAOs (an in-memory database) against the stand-in
 * event platform: events paged and searched, participants found and followed, rankings filtered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backends = TestBackends(context)
    /**
     * Converters and GenderConverter read a static Moshi, so it is assigned before the database is
     * built. allowMainThreadQueries lets the runBlocking tests use the DAOs on the test thread.
     */
    private val db = backends.moshi.let {
        Converters.moshi = it
        GenderConverter.moshi = it
        Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java).allowMainThreadQueries().build()
    }
    private val events = EventRepository(backends.eventRetrofit.create(EventApi::class.java), db.eventDao(),
        db.mireRiaDao(), db.favouriteEventsDao(), backends.moshi)

    init {
        // Both stores are set in init, so they are in place before any test's repository calls.
        PreferenceStore.defaultPreferences = context.getSharedPreferences("event", Context.MODE_PRIVATE)
        SportIdSession.shouldBackupPreferences.edit().putString("unique_identifier", "device-test").commit()
    }

    @After
    fun tearDown() {
        db.close()
        backends.stop()
        // currentEvent is static, so it is cleared to keep one test's event from reaching the
        // next.
        EventColors.currentEvent = null
    }

    @Test
    fun eventsAreListedPageByPageAndSearched() = runBlocking {
        // EventLimitRetrieve with 4 fetches the first page. Following pagination.links.next until
        // it is null collects every event.
        val first = EventLimitRetrieve(events, 4)()
        // More than one event: the app is not a single-event app.
        assertFalse(PreferenceStore.defaultPreferences.getBoolean("is_single_event", true))
        val ids = first.items.map { it.id }.toMutableList()
        var next = first.pagination!!.links.next
        while (next != null) {
            val page = events.retrieveWithUrl(next).unwrapData()!!
            ids += page.items.map { it.id }
            // Pages fetched through the repository are kept in the database.
            page.items.forEach { assertEquals(it.name, events.getEvent(it.id)!!.name) }
            next = page.pagination!!.links.next
        }
        // Checking the set and the size together means ids 1 through 11 each appear exactly once,
        // so no page repeated an event.
        assertEquals((1L..11L).toSet(), ids.toSet())
        assertEquals(11, ids.size)

        val found = EventQuerySearch(events, "marathon")()
        // The query "marathon" returns both events whose names contain it, matched regardless of
        // case.
        assertEquals(setOf("City Marathon", "Maple Ice Marathon"), found.items.map { it.name }.toSet())
    }

    @Test
    fun participantsAreFoundAndFollowed() = runBlocking {
        // The participant calls work on the current event, so event 1 is set first.
        EventColors.currentEvent = events.retrieve(1).unwrapData()
        val participants = ParticipantsRepository(backends.eventRetrofit.create(ParticipantApi::class.java),
            db.participantDao(), db.livePassingDao())
        val found = participants.getParticipants(query = "jensen").unwrapData()!!
        assertEquals(listOf(1003L), found.items.map { it.participantId })
        // A participant found by search starts out not followed in the local copy.
        assertFalse(participants.loadParticipant(1003)!!.isFollowing)

        // Carla's profile is private: her PIN code is needed to follow her.
        val refused = participants.followParticipant(1003, "0000")
        // A wrong PIN comes back as Status.ERROR carrying the server's message under the pincode
        // field, not as an exception.
        assertEquals(Status.ERROR, refused.status)
        assertEquals(listOf("The PIN code is incorrect."), refused.error!!.errors!!["pincode"])
        val followed = participants.followParticipant(1003, "4321").unwrapData()!!
        assertTrue(followed.isFollowing)
        // Following also updates the local copy, which loadParticipant reads.
        assertTrue(participants.loadParticipant(1003)!!.isFollowing)

        val following = participants.retrieveFollowing().unwrapData()!!
        assertEquals(listOf(1003L), following.participants.map { it.participantId })
        // unfollowParticipant returns the participant it acted on, and the local copy is no longer
        // followed afterwards.
        assertEquals(listOf(1003L), participants.unfollowParticipant(1003).data!!.let { listOf(it.participantId) })
        assertFalse(participants.loadParticipant(1003)!!.isFollowing)
    }

    @Test
    fun rankingsAreFilteredAndOnlyUnsearchedResultsCached() = runBlocking {
        EventColors.currentEvent = events.retrieve(1).unwrapData()
        val rankings = RankingRepository(backends.eventRetrofit.create(RankingApi::class.java), db.rankingDao(),
            db.rankingsCacheDao(), db.rankingFilterDao(), db.participantDao())
        // Race 11, overall ranking 1101, filtered to women.
        val women = rankings.retrieveResults(11, 1101, mapOf("gender" to "female")).unwrapData()!!
        assertEquals(setOf(Gender.FEMALE), women.items.map { it.gender }.toSet())
        assertEquals(listOf("Anna", "Carla", "Grace"), women.items.map { it.firstName }.sorted())
        // The filtered first page is cached under ranking 1101, page 1, with its three results.
        assertEquals(3, db.rankingsCacheDao().getRanking(1101, 1)!!.rankings.size)

        val grace = rankings.retrieveResultsForQuery(11, 1101, "mensah", mapOf("gender" to "female")).unwrapData()!!
        assertEquals(listOf("Grace"), grace.items.map { it.firstName })
        // A name search returns one result, yet the cached page still holds the three filtered
        // results, so searched results never replace the cache.
        assertEquals(3, db.rankingsCacheDao().getRanking(1101, 1)!!.rankings.size)
    }
}
