package app.participants2

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.analytics.AnalyticsSender
import app.api.EventApi
import app.api.ParticipantApi
import app.api.ProfileApi
import app.api.RaceApi
import app.extensions.unwrapData
import app.following.Analytics
import app.following.FollowingViewModel
import app.following.GetFollowingContinuation
import app.preferences.PreferenceStore
import app.repository.EventRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.theme.EventColors
import com.google.firebase.analytics.FirebaseAnalytics
import converter.GenderConverter
import db.Converters
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.TestBackends
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import race.detail.RaceDetailViewModel
import session.SportIdSession

/**
 * The participant ViewModels (find by race, search, following, race detail) over their repositories,
 * an in-memory database and the stand-in event platform.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParticipantsViewModelsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backends = TestBackends(context)
    private val db = backends.moshi.let {
        Converters.moshi = it
        GenderConverter.moshi = it
        Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java).allowMainThreadQueries().build()
    }
    private fun <T> api(type: Class<T>): T = backends.eventRetrofit.create(type)
    private val sender = AnalyticsSender(FirebaseAnalytics.getInstance(context))
    private val events = EventRepository(api(EventApi::class.java), db.eventDao(), db.mireRiaDao(), db.favouriteEventsDao(), backends.moshi)
    private val races = RaceRepository(api(RaceApi::class.java), db.raceDao(), db.poiCacheDao())
    private val participants = ParticipantsRepository(api(ParticipantApi::class.java), db.participantDao(), db.livePassingDao())
    private val profiles = ProfileRepository(api(ProfileApi::class.java), db.profileDao(), db.participantDao())

    init {
        PreferenceStore.defaultPreferences = context.getSharedPreferences("event", Context.MODE_PRIVATE)
        SportIdSession.shouldBackupPreferences.edit().putString("unique_identifier", "device-participants").commit()
        EventColors.context = context.applicationContext as Application
        EventColors.currentEvent = runBlocking { events.retrieve(1).unwrapData() }
    }

    @After
    fun tearDown() {
        db.close()
        backends.stop()
        EventColors.currentEvent = null
    }

    /** Runs the main looper until the observed value satisfies [done]; network calls finish on OkHttp's threads. */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T {
        observeForever { }
        repeat(200) {
            // Advances the looper's clock too, so delayed (debounced) work on the main thread runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value?.let { if (done(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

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
