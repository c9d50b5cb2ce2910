/*
 * Runs the overview screens from launch: the overview's sections, the country list, text search
 * and its paging, saving a favourite, the saved list's empty state, and how the build's sport and
 * country settings shape the overview. overview() passes optional Koin modules to the launch so a
 * test can swap bindings for that run. It then stores the activity and waits until the category
 * sections have arrived. Each test taps real views and polls view models or adapters with
 * waitUntil, since fetches finish asynchronously.
 */
package app.events

import androidx.fragment.app.FragmentActivity
import app.countries.ContinentItem
import app.event.holders.CountryViewHolder
import app.event.holders.EventListViewHolder
import app.start.OverviewScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.holderAt
import app.start.ScreenTestSupport.waitUntil
import appconfig.AppEventConfigBridge
import com.google.android.material.bottomnavigation.BottomNavigationView
import config.ConfigBridge
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment
import nu.veldezo.event_core.feature.events_overview.model.MireRiaHeaderType
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.event_core.feature.search_events.SearchEventsFragment
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The events screens from the program's start, against the stand-in server: a build whose user
 * picks the event from the overview of all events (the setting app.mireRiaEnabled) starts there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class EventsScreensTest : OverviewScreenTest() {
    /**
     * Assigned by overview(). The bottom navigation and every shown lookup read it.
     */
    private lateinit var activity: FragmentActivity

    /** Launcher -> splash -> the overview, with its sections filled from the server. */
    private fun overview(vararg build: org.koin.core.module.Module): MireRiaFragment {
        // The extra modules reach the launch, so a binding such as ConfigBridge is replaced before
        // the app starts.
        activity = ScreenTestSupport.launch(null, *build) as MireRiaMainActivity
        val fragment = ScreenTestSupport.shown<MireRiaFragment>(activity)
        waitUntil { fragment.overviewAdapter!!.items.any { it is EventCategoryCollection } }
        return fragment
    }

    @Test
    fun overviewShowsThePlatformsEventsBySection() {
        val items = overview().overviewAdapter!!.items
        // Today's running event, the upcoming and the finished ones, each under its header.
        val sections = items.filterIsInstance<EventCategoryCollection>().associate { it.category.name to it.items.map { e -> e.name } }
        assertTrue(sections["TODAY"]!!.contains("City Marathon"))
        assertTrue(sections["FINISHED"]!!.contains("Maple Ice Marathon"))
        // The overview opens with the sports header, before any section.
        assertEquals(MireRiaHeaderType.SPORTS, items.first())
    }

    @Test
    fun countryListExpandsAContinentWithItsEventCounts() {
        val overview = overview()
        val items = overview.overviewAdapter!!.items
        // The country row is the item that is a list starting with a CountryCount.
        val countryRow = holderAt(overview.binding.listView, items.indexOfFirst { it is List<*> && it.first() is CountryCount })
        (countryRow as CountryViewHolder).binding.actionButton.performClick()

        val countries = ScreenTestSupport.shown<CountryListFragment>(activity)
        waitUntil { countries.adapter.adapterItems.isNotEmpty() }
        // Before any expansion every row is a ContinentItem, which the cast relies on.
        val europe = countries.adapter.adapterItems.indexOfFirst { (it as ContinentItem).continent.name == "EUROPE" }
        holderAt(countries.binding.eventList, europe).itemView.performClick()
        // Expanding inserts CountryCount rows into the same adapter.
        waitUntil { countries.adapter.adapterItems.any { it is CountryCount } }
        val counts = countries.adapter.adapterItems.filterIsInstance<CountryCount>().associate { it.country.alpha2.lowercase() to it.count }
        // The Netherlands is expected to have 2 events.
        assertEquals(2, counts["nl"])
    }

    @Test
    fun searchFindsEventsByText() {
        val overview = overview()
        overview.requireView().rootView.findViewById<android.view.View>(R.id.searchBar)!!.performClick()
        val search = ScreenTestSupport.shown<SearchEventsFragment>(activity)
        // Typing: the field is bound both ways to the query, which is searched after a pause.
        search.binding.inputEditText.setText("marathon")
        // Waits for the debounced search to return both matching events.
        waitUntil { search.viewModel.results.value?.size == 2 }
        assertEquals(setOf("City Marathon", "Maple Ice Marathon"), search.viewModel.results.value!!.map { it.name }.toSet())

        // The toolbar's back action returns to the overview, which stays: the earlier tap on the
        // search bar is not acted on again.
        val navController = (activity as MireRiaMainActivity).navController
        search.binding.actionButton.performClick()
        waitUntil { navController.currentDestination?.id == R.id.events_overview }
        waitUntil(1_000) { true }
        // Still on the overview after the extra wait. A second navigation from the earlier
        // search-bar tap would have moved it.
        assertEquals(R.id.events_overview, navController.currentDestination?.id)
    }

    @Test
    fun savingAnEventListsItUnderSaved() {
        val overview = overview()
        val items = overview.overviewAdapter!!.items
        // The favourite button of the first event of today's row.
        val row = holderAt(overview.binding.listView, items.indexOfFirst { it is EventCategoryCollection }) as EventListViewHolder
        // The first event holder inside the first category row.
        val first = holderAt(row.binding.recyclerView, 0) as app.event.holders.EventViewHolder
        val saved = row.adapter.items[0] as Event
        // The avatar view serves as the favourite button.
        first.binding.avatar.performClick()
        // The overview is fetched again with the event now saved.
        waitUntil { (overview.overviewAdapter!!.items.first { it is EventCategoryCollection } as EventCategoryCollection).items[0].isFavorite }

        // Setting selectedItemId switches tabs as a tap on the item would.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.saved_events
        val savedList = ScreenTestSupport.shown<SavedEventsFragment>(activity)
        // Only the saved event's id is listed.
        waitUntil { savedList.eventsAdapter.items.filterIsInstance<Event>().map { it.id } == listOf(saved.id) }
        // The server keeps it: a refresh from the server lists it still.
        savedList.binding.swipeRefresh.isRefreshing = true
        savedList.viewModel.retrieveFavorites()
        // A total of 1 confirms the server still has the favourite.
        waitUntil { savedList.viewModel.total.value == 1 }
    }

    @Test
    fun theBuildsSportsAndCountrySettingsShapeTheOverview() {
        // A running-only build for one country: only running in the sports row, no country row.
        val items = overview(module {
            // A running-only, single-country configuration replaces the app's ConfigBridge for
            // this launch.
            single<ConfigBridge> { AppEventConfigBridge(singleCountry = true, supportedSports = listOf(Sport.RUNNING)) }
        }).overviewAdapter!!.items
        // single() requires exactly one list item: the sports row, with no country row beside it.
        val sports = items.filterIsInstance<List<*>>().single().map { (it as SportCount).key }
        assertEquals(listOf(Sport.RUNNING), sports)
        assertFalse(items.any { it is List<*> && it.first() is CountryCount })
    }

    @Test
    fun savedShowsItsEmptyStateWithoutFavourites() {
        overview()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.saved_events
        val saved = ScreenTestSupport.shown<SavedEventsFragment>(activity)
        // A total of 0 from the server comes first, then the empty-state layout is checked.
        waitUntil { saved.viewModel.total.value == 0 }
        waitUntil { saved.binding.constraintLayout.visibility == android.view.View.VISIBLE }
        assertTrue(saved.eventsAdapter.items.isEmpty())
    }

    @Test
    fun searchResultsPageInAtTheListsEnd() {
        overview().requireView().rootView.findViewById<android.view.View>(R.id.searchBar)!!.performClick()
        val search = ScreenTestSupport.shown<SearchEventsFragment>(activity)
        // A one-letter query that matches enough events to fill more than a page.
        search.binding.inputEditText.setText("e")
        // A first page of ten, and the row that asks for the next page.
        waitUntil { search.viewModel.results.value?.size == 10 }
        val adapter = search.binding.recyclerView.adapter as events.list.EventsAdapter
        // The last adapter item is the marker string for the next page, not an Event.
        assertEquals("load_next", adapter.items.last())
        // Reaching it loads the last page; with no further page the row goes.
        holderAt(search.binding.recyclerView, adapter.items.size - 1)
        // Eleven results in all, so the second page adds one and no further page follows.
        waitUntil { search.viewModel.results.value?.size == 11 }
        assertTrue(adapter.items.last() is Event)
    }
}
