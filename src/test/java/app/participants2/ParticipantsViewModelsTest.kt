package app.participants2

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.following.Analytics
import app.following.FollowingViewModel
import app.following.GetFollowingContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.EventTestSetup
import network.await
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import race.detail.RaceDetailViewModel

/**
 * The participant ViewModels (find by race, search, following, race detail) over their repositories,
 * an in-memory database and the stand-in event platform.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParticipantsViewModelsTest : EventTestSetup("device-participants") {
    private fun idleFor(millis: Long) {
        repeat((millis / 20).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
    }

    @Test
    fun findParticipantsByRaceAndPages() {
        val vm = FindParticipantsViewModel(races, participants, profiles, SenderHolder(sender))
        // A race id loads that race's participants; -1 (the "all" entry) loads the whole event.
        vm.raceIdQuery.value = 11L
        assertEquals((1001L..1007L).toList(), vm.participants.await { it.size == 7 }.map { it.participantId }.sorted())
        assertEquals(false, vm.events.await())
        // Reloading the races (the screen's pull to refresh) loads until they are in.
        vm.viewModelScope.launch { vm.getRaces() }
        assertEquals(true, vm.events.value)
        assertEquals(false, vm.events.await { !it })
        vm.raceIdQuery.value = -1L
        assertEquals(14, vm.participants.await { it.size == 14 }.size)
        assertNull(vm.pagination?.links?.next)

        // A page replaces the list or is appended to it; an update replaces only a listed participant.
        val first = vm.participants.value!!.first()
        vm.addPage(PagedCollection(vm.pagination, listOf(first)), false)
        assertEquals(15, vm.participants.value!!.size)
        vm.addPage(PagedCollection(vm.pagination, listOf(first)), true)
        assertEquals(listOf(first), vm.participants.value)
        vm.updateParticipant(first.copy(participantId = 99))
        assertEquals(listOf(first), vm.participants.value)
    }

    @Test
    fun searchNeedsThreeCharactersAndFindsByNameOrBib() {
        val vm = SearchParticipantsViewModel(participants)
        vm.participants.observeForever { }
        vm.query.value = "an"
        idleFor(800)
        assertNull(vm.participants.value)
        vm.query.value = "Jansen"
        assertEquals(listOf("Mila"), vm.participants.await { it.isNotEmpty() }.map { it.firstName })
        vm.search("203", true)
        assertEquals(listOf("Iris"), vm.participants.await { it.map(Participant::firstName) == listOf("Iris") }.map { it.firstName })
    }

    @Test
    fun followingListsTheFollowedParticipants() {
        val vm = FollowingViewModel(participants, Analytics(sender))
        runBlocking { participants.followParticipant(1002, null) }
        // The continuation switches to the main thread for the loading state, so it runs in the view model's scope.
        vm.viewModelScope.launch { GetFollowingContinuation(vm)() }
        assertTrue(vm.participants.await { it.isNotEmpty() }.any { it.participantId == 1002L })
    }

    @Test
    fun raceDetailShowsTheRaceAndItsPois() {
        val vm = RaceDetailViewModel(races)
        vm.raceId.value = 11L
        assertEquals(11L, vm.race.await().id)
        assertTrue(vm.pois.await().pois.isNotEmpty())
    }
}
