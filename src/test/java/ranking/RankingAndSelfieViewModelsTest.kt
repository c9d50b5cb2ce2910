package ranking

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.analytics.AnalyticsSender
import app.api.EventApi
import app.api.ParticipantApi
import app.api.RaceApi
import app.api.RankingApi
import app.api.SelfieApi
import app.extensions.unwrapData
import app.preferences.PreferenceStore
import app.ranking.filter.AnalyticsTracker
import app.ranking.filter.RankingFilterViewModel
import app.repository.EventRepository
import app.repository.ParticipantsRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.SelfieRepository
import app.selfie.SelfieViewModel
import app.selfie.SenderWrapper
import app.selfie.sendSelfie
import app.selfie2.DeleteSelfieContinuation
import app.selfie2.SelfieActionViewModel
import app.theme.EventColors
import com.google.firebase.analytics.FirebaseAnalytics
import converter.GenderConverter
import db.Converters
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.TestBackends
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.RankingFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SportIdSession

/**
 * The rankings and selfie ViewModels over their repositories, an in-memory database and the
 * stand-in event platform: rankings of a race paged and filtered, searched, and a selfie uploaded
 * and deleted again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingAndSelfieViewModelsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backends = TestBackends(context)
    private val db = backends.moshi.let {
        Converters.moshi = it
        GenderConverter.moshi = it
        Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java).allowMainThreadQueries().build()
    }
    private fun <T> api(type: Class<T>): T = backends.eventRetrofit.create(type)
    private val sender = AnalyticsSender(FirebaseAnalytics.getInstance(context))
    private val races = RaceRepository(api(RaceApi::class.java), db.raceDao(), db.poiCacheDao())
    private val rankings = RankingRepository(api(RankingApi::class.java), db.rankingDao(), db.rankingsCacheDao(),
        db.rankingFilterDao(), db.participantDao())

    init {
        PreferenceStore.defaultPreferences = context.getSharedPreferences("event", Context.MODE_PRIVATE)
        SportIdSession.shouldBackupPreferences.edit().putString("unique_identifier", "device-ranksel").commit()
        EventColors.context = context.applicationContext as Application
        val events = EventRepository(api(EventApi::class.java), db.eventDao(), db.mireRiaDao(), db.favouriteEventsDao(), backends.moshi)
        EventColors.currentEvent = runBlocking { events.retrieve(1).unwrapData() }
    }

    @After
    fun tearDown() {
        db.close()
        backends.stop()
        EventColors.currentEvent = null
    }

    /** Runs the main looper until the (observed) value is there; network calls finish on OkHttp's threads. */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T {
        observeForever { }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value?.let { if (done(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    @Test
    fun rankingOfTheFirstRaceIsShownPagedAndFiltered() {
        val vm = RankingViewModel(races, rankings, SenderHolder(sender))
        // The first race the server lists is chosen; the user picks race 11, whose rankings come
        // from the server into the store.
        val first = runBlocking { races.retrieveRaces().unwrapData()!!.first().id }
        assertEquals(first, vm.selectedRace.await().id)
        vm.selectRace(11L)
        assertEquals(11L, vm.selectedRace.await { it.id == 11L }.id)
        vm.viewModelScope.launch { vm.rankingsFetch(11L) }
        assertEquals(listOf(1101L, 1102L, 1103L), vm.rankings.await { it.size == 3 }.map { it.id })

        // Choosing a ranking loads its results.
        vm.setDefaultRankingId(1101L)
        assertEquals(6, vm.participants.await { it.size == 6 }.size)
        assertFalse(vm.loading.await { !it })
        assertFalse(vm.empty.await())
        assertEquals(1101L, PreferenceStore.defaultPreferences.getLong("last_viewed_ranking", -1))

        // Paged down: the next page is added after the rows shown.
        vm.getResultsForRanking(11L, 1101L, mapOf("per_page" to "3"))
        val firstPage = vm.participants.await { it.size == 3 }.map { it.participantId }
        vm.viewModelScope.launch { vm.nextPage(vm.nextUrl!!) }
        val twoPages = vm.participants.await { it.size == 6 }.map { it.participantId }
        assertEquals(firstPage, twoPages.take(3))

        // A stored filter of the filterable ranking reloads it: women only.
        RankingFilterViewModel(rankings, AnalyticsTracker(sender)).storeFilter(RankingFilter(1101L, 1L, "Women", mapOf("gender" to "female")))
        assertEquals(3, vm.participants.await { it.size == 3 && vm.rankingFilter.value != null }.size)
        assertTrue(vm.filterEnabled.await { it })
    }

    @Test
    fun failedRankingCallShowsTheCachedRanking() {
        val vm = RankingViewModel(races, rankings, SenderHolder(sender))
        vm.getResultsForRanking(11L, 1102L, emptyMap())
        val men = vm.participants.await { it.isNotEmpty() }.map { it.participantId }
        backends.server.stop()
        vm.getResultsForRanking(11L, 1102L, mapOf("gender" to "female"))
        vm.loading.await { !it }
        assertEquals(men, vm.participants.value!!.map { it.participantId })
        // A ranking never loaded and no server: nothing to show.
        vm.getResultsForRanking(11L, 1103L, emptyMap())
        vm.loading.await { !it }
        assertTrue(vm.empty.await { it })
        assertNull(vm.nextUrl)
    }

    @Test
    fun rankingSearchFindsParticipantsByName() {
        val search = SearchRankingViewModel(rankings)
        // The ids as the search screen sets them from its arguments.
        search.rankingId = 11L
        search.raceId = 1101L
        search.getResultsForQuery("mensah", true)
        assertEquals(1, search.participants.await { it.isNotEmpty() }.size)
        search.onActionButtonClick()
        assertEquals("", search.searchQuery.value)
    }

    @Test
    fun selfieIsUploadedAndDeletedAgain() {
        val participants = ParticipantsRepository(api(ParticipantApi::class.java), db.participantDao(), db.livePassingDao())
        val selfies = SelfieRepository(api(SelfieApi::class.java))
        val selfie = SelfieViewModel(selfies, participants, SenderWrapper(sender))
        // The event's overlays come from the server.
        assertTrue(selfie.overlays.await().isNotEmpty())

        selfie.viewModelScope.launch { sendSelfie(selfie, byteArrayOf(1, 2, 3, 4)) }
        assertTrue(selfie.uploadSuccessLive.await())
        val uploaded = backends.server.uploadedSelfies().single()

        val action = SelfieActionViewModel(selfies)
        action.viewModelScope.launch { DeleteSelfieContinuation(action, (uploaded["id"] as Number).toLong())() }
        assertTrue(action.deleted.await())
        assertTrue(backends.server.uploadedSelfies().isEmpty())
    }
}
