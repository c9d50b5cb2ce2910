/*
 * Tests the events view models directly over real repositories, an in-memory Room database and the
 * HTTP backends from TestBackends, with no screens. The fields build the wiring in declaration
 * order. The Moshi instance gains the country adapter, and the Retrofit client uses that instance.
 * The static Converters and GenderConverter fields are set to the same Moshi before the database
 * is built. awaitValue drives the main looper in steps until a LiveData reaches the wanted value,
 * which lets debounced queries and background fetches run. tearDown closes the database and stops
 * the backends after every test.
 */
package app.events

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.api.CountriesApi
import app.api.EventApi
import app.countries.ContinentItem
import app.countries.EventViewModel
import app.eventsmap.EventsFilterMapViewModel
import app.mireria.MireRiaViewModel
import app.preferences.PreferenceStore
import app.repository.CountryRepository
import app.repository.EventFilterRepository
import app.repository.EventRepository
import app.search.SearchEventsViewModel
import converter.GenderConverter
import db.Converters
import app.json.ResponseConverterFactory
import java.time.Duration
import nu.veldezo.event_core.data.moshi.CountryAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import kotlinx.coroutines.runBlocking
import app.extensions.unwrapData
import network.TestBackends
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.Continent
import nu.veldezo.event_core.data.model.CountryCount
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The events screens' view models over the repositories against the stand-in event platform:
 * the overview, text search, the filter of the map and the country list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsViewModelsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backends = TestBackends(context)
    /** The app's Moshi adds the country adapter (country codes to countries) to the test client's. */
    private val moshi = backends.moshi.newBuilder().add(CountryAdapter()).build()
    /**
     * Reuses the backends' base URL and client. Retrofit asks converter factories in the order
     * they were added, so both ResponseConverterFactory instances get the first chance before
     * plain Moshi.
     */
    private val retrofit = Retrofit.Builder().baseUrl(backends.eventRetrofit.baseUrl()).client(backends.client)
        .addConverterFactory(ResponseConverterFactory(moshi, 0)).addConverterFactory(ResponseConverterFactory(moshi, 1))
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    /**
     * The static moshi fields are set as a side effect just before the database is created, so
     * stored values use the same adapters as the client.
     */
    private val db = moshi.let {
        Converters.moshi = it
        GenderConverter.moshi = it
        Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java).allowMainThreadQueries().build()
    }
    /**
     * Shared by most tests. The offline test builds its own repository over the same database.
     */
    private val events = EventRepository(retrofit.create(EventApi::class.java), db.eventDao(),
        db.mireRiaDao(), db.favouriteEventsDao(), moshi)

    init {
        // Runs after the property initialisers above, and before any test creates a view model.
        PreferenceStore.defaultPreferences = context.getSharedPreferences("event", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        db.close()
        backends.stop()
    }

    /** Runs the main looper (debounce delays included) until [done] holds, for at most 10 s. */
    private fun <T> LiveData<T>.awaitValue(done: (T?) -> Boolean = { it != null }): T? {
        // An empty observer makes the LiveData active, which is what lets its sources feed it.
        // Without one, value can stay null.
        observeForever { }
        val end = System.currentTimeMillis() + 10_000
        // Each pass advances the looper clock by 100 ms, so debounce delays elapse. After a 10 s
        // wall-clock limit the last value is returned even if done never held, and the caller's
        // assertion then fails.
        while (!done(value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return value
    }

    @Test
    fun overviewIsFetchedAndStored() {
        val viewModel = MireRiaViewModel(events)
        val overview = viewModel.overview.awaitValue()
        assertTrue(overview != null)
        // errorEvents is false once the loading has ended.
        assertEquals(false, viewModel.errorEvents.awaitValue { it == false })
    }

    @Test
    fun anUnreachablePlatformEndsTheOverviewsLoading() {
        // Points the same client at a local address where the fetch fails.
        val offline = retrofit.newBuilder().baseUrl("http://127.0.0.1:9/").build()
        val viewModel = MireRiaViewModel(EventRepository(offline.create(EventApi::class.java), db.eventDao(),
            db.mireRiaDao(), db.favouriteEventsDao(), moshi))
        // The failed fetch ends the spinner; nothing was stored, so the overview stays empty.
        assertEquals(true, viewModel.errorEvents.value)
        assertEquals(false, viewModel.errorEvents.awaitValue { it == false })
        // { true } returns the current value at once. Nothing was stored, so it is null.
        assertEquals(null, viewModel.overview.awaitValue { true })
    }

    @Test
    fun searchFollowsTheLatestQuery() {
        val viewModel = SearchEventsViewModel(events)
        viewModel.query.value = "harbour"
        // Set back to back with no pause, so only "marathon" survives the debounce.
        viewModel.query.value = "marathon"
        val found = viewModel.results.awaitValue { !it.isNullOrEmpty() }!!
        // Only the last text of a burst is searched.
        assertEquals(setOf("City Marathon", "Maple Ice Marathon"), found.map { it.name }.toSet())
    }

    @Test
    fun mapFollowsTheStoredFilterAndTheQuery() {
        val viewModel = EventsFilterMapViewModel(events, EventFilterRepository(db.eventFilterDao()))
        // The fragment observes the events; the filter and query feed them only while observed.
        viewModel.events.observeForever { }
        // With no stored filter, every event counts.
        viewModel.setFilter(null)
        assertEquals(11, viewModel.totalResults.awaitValue()!!)
        // Eleven results in total, but only the first page of ten is loaded.
        assertEquals(10, viewModel.events.awaitValue()!!.size)

        // A typed query is written to the stored filter, which fetches the matching events afresh.
        viewModel.mutableQuery.value = "marathon"
        val found = viewModel.events.awaitValue { it?.size == 2 }!!
        assertEquals(setOf("City Marathon", "Maple Ice Marathon"), found.map { it.name }.toSet())
        // The query typed on the map ends up in the filter state.
        assertEquals("marathon", viewModel.filterState.value!!.query)
    }

    @Test
    fun continentsExpandWithTheirCountries() {
        val viewModel = EventViewModel(CountryRepository(retrofit.create(CountriesApi::class.java)))
        val rows = viewModel.countries.awaitValue()!!
        // One row per Continent constant, all collapsed at first.
        assertEquals(Continent.values().size, rows.size)
        assertTrue(rows.all { it is ContinentItem && !it.expanded })

        // Expanding a continent shows its countries with their event counts from the server.
        val europe = runBlocking { viewModel.repository.retrieveForContinent(Continent.EUROPE).unwrapData() }!!
        viewModel.updateContinent(Continent.EUROPE, europe.single().countries, true)
        val expanded = viewModel.countries.awaitValue { rows -> rows!!.any { it is CountryCount } }!!
        val counts = expanded.filterIsInstance<CountryCount>().associate { it.country.alpha2.lowercase() to it.count }
        // Per-country event counts for Europe, keyed by lower-case code.
        assertEquals(mapOf("be" to 1, "de" to 1, "gb" to 1, "nl" to 2), counts)
        // Collapsing leaves only the headers.
        viewModel.updateContinent(Continent.EUROPE, europe.single().countries, false)
        assertTrue(viewModel.countries.awaitValue()!!.none { it is CountryCount })
    }
}
