/*
 * Covers how participants are written in two ways, as a whole row or by merging their live fields,
 * and how followed participants are listed and pruned. It also checks live passings keyed by chip
 * and race. A fresh in-memory database is built before each test and closed after it.
 */
package app.data.dao

import android.app.Application
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Followed and ranked participants, and the live passings of the tracking map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParticipantDaosTest {
    private lateinit var db: EventDatabase

    @Before
    fun setUp() {
        db = eventDatabase()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun participantIsStoredWholeOrUpdatedInPlace() = runBlocking {
        val dao = db.participantDao()
        assertNull(dao.loadParticipant(1))
        // The first write stores the whole participant, order 4 included.
        dao.saveParticipant(participant(1, order = 4))
        assertEquals(participant(1, order = 4), dao.loadParticipant(1))

        // A ranking entry without splits or order updates the live fields and keeps the rest.
        val update = participant(1).copy(state = ParticipantState.FINISHED, finishTime = start.plusHours(1), splits = emptyList(),
            lastPassing = LastPassing(10000.0, startInJson.plusHours(1)), currentPosition = 1)
        // Participant 1 already exists and participant 2 does not, so the same call both merges an
        // existing row and inserts a new one.
        dao.storeParticipants(listOf(update, participant(2)))
        val stored = dao.loadParticipant(1)!!
        // The stored splits and order 4 survive the merge, while state, finish time, last passing
        // and position take the new values.
        assertEquals(update.copy(splits = participant(1).splits, order = 4), stored)
        assertEquals(participant(2), dao.loadParticipant(2))

        // saveParticipant replaces the whole row.
        dao.saveParticipant(update)
        // After the whole-row save the splits are empty and the order is null.
        assertEquals(update, dao.observeParticipant(1).latest())
    }

    @Test
    fun followedParticipantsAreListedAndPruned() = runBlocking {
        val dao = db.participantDao()
        dao.storeParticipants(listOf(
            participant(1, raceId = 7, startNumber = "30", order = 2), participant(2, raceId = 7, startNumber = "10", order = 1),
            participant(3, raceId = 8, startNumber = "20"), participant(4, raceId = 7, following = false, startNumber = "05")
        ))
        // Participant 4 is not followed and is left out. The result 2, 3, 1 matches start numbers
        // 10, 20 and 30.
        assertEquals(listOf(2L, 3L, 1L), dao.observeParticipants().latest()!!.map { it.participantId })
        // Participant 3 is in race 8, so only race 7's followed participants remain.
        assertEquals(listOf(2L, 1L), dao.observeFollowingByRace(7).latest()!!.map { it.participantId })

        // Followed participants missing from the list go; others are kept.
        dao.deleteFollowingNotIn(listOf(1L))
        assertEquals(listOf(1L), dao.observeParticipants().latest()!!.map { it.participantId })
        assertEquals(4L, dao.loadParticipant(4)!!.participantId)

        // clear removes unfollowed rows too.
        dao.clear()
        assertNull(dao.loadParticipant(4))
    }

    @Test
    fun livePassingsAreKeptPerChipAndRace() = runBlocking {
        val dao = db.livePassingDao()
        val loop = TimingLoop(3, "5 km", TimingLoopType.SPLIT, 52.0, 5.1, 12)
        // Only the chip, race and distance vary; everything else is fixed.
        fun passing(chip: String, raceId: Int, distance: Double) =
            LivePassing(chip, participant(1), start.plusMinutes(20), 3.1, loop, "5 km", raceId, distance, 1)
        // Chip A appears in both race 7 and race 8 and both rows are kept, so a row is keyed by
        // chip and race together.
        dao.insertAll(listOf(passing("A", 7, 5000.0), passing("B", 7, 4000.0), passing("A", 8, 1000.0)))
        // Same chip and race as an existing row, so 7,500 replaces 5,000.
        dao.insert(passing("A", 7, 7500.0))

        // The rows are sorted here so the assertion does not depend on the order the DAO returns.
        val race7 = dao.observeByRace(7).latest()!!.sortedBy { it.chipCode }
        assertEquals(listOf(7500.0, 4000.0), race7.map { it.distanceFromStart })
        // The participant is taken from the row that was read, so this compares every other field;
        // its ID is checked on the next line.
        assertEquals(passing("B", 7, 4000.0).copy(participant = race7[1].participant), race7[1])
        assertEquals(1L, race7[1].participant.participantId)

        // Only the row for chip A in race 7 goes; chip A's row in race 8 stays.
        dao.deleteLivePassing("A", 7)
        assertEquals(listOf("B"), dao.observeByRace(7).latest()!!.map { it.chipCode })
        assertEquals(1, dao.observeByRace(8).latest()!!.size)
        dao.deleteAll()
        assertEquals(0, dao.observeByRace(8).latest()!!.size)
    }
}
