/*
 * Drives the filter sheet, the events map with its list, and the event detail through real taps,
 * starting from a launched overview and polling adapters and view-model values instead of
 * sleeping. The helpers build on each other. overview() launches the app and waits for the
 * overview destination. openMap() taps the today header and waits for listed events.
 * openFilterSheet() presses the map's filter button and waits for the sheet's five sections. The
 * activity field is set only by overview(), so every helper and test after it relies on that call
 * coming first. The last test builds the filter adapter alone in a bare activity to check how each
 * section reads an EventFilter.
 */
package app.events

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.countrypicker.CountryListHolder
import app.countrypicker.RangeSliderHolder
import app.countrypicker.SportFilterHolder
import app.countrypicker.SwitchHolder
import app.event.holders.EventListViewHolder
import app.race.EventFilter
import app.repository.EventFilterRepository
import app.start.OverviewScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.holderAt
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.waitUntil
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment
import nu.veldezo.event_core.feature.events_overview.model.MireRiaHeaderType
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity
import nu.veldezo.event_core.feature.events_list.EventsListActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import app.databinding.FragmentTimelineBinding
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The event filter sheet, the events map with its list sheet and the event detail, from the
 * program's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class EventFilterScreensTest : OverviewScreenTest() {
    /**
     * Assigned only in overview(). Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MireRiaMainActivity

    private fun overview() {
        activity = ScreenTestSupport.launch() as MireRiaMainActivity
        // Launch returns before navigation settles. Waiting for the overview destination keeps
        // later shown lookups from finding the splash instead.
        waitUntil { activity.navController.currentDestination?.id == R.id.events_overview }
    }

    /** The stored filter, as the database hands it to its observers. */
    private var stored: EventFilter? = null

    /**
     * observeForever has no lifecycle owner, so this observer stays for the rest of the test and
     * keeps the query live. Call it before the action whose write should land in stored.
     */
    private fun observeStoredFilter() =
        GlobalContext.get().get<EventFilterRepository>().eventFilterDao.observeFilter().observeForever { stored = it }

    /** Overview -> the "today" section's arrow -> the events map with today's events listed. */
    private fun openMap(): EventsFilterMapFragment {
        overview()
        val overview = ScreenTestSupport.shown<MireRiaFragment>(activity)
        // The sections arrive asynchronously. Before they do, the TODAY header lookup below would
        // give -1.
        waitUntil { overview.overviewAdapter!!.items.any { it is EventCategoryCollection } }
        // The header's index in items is also its adapter position, which is what holderAt
        // expects.
        holderAt(overview.binding.listView, overview.overviewAdapter!!.items.indexOf(MireRiaHeaderType.TODAY)).itemView.performClick()
        val map = ScreenTestSupport.shown<EventsFilterMapFragment>(activity)
        // The map shows before its fetch ends. Waiting for an Event item ensures the list sheet
        // has rows to tap.
        waitUntil { map.adapter?.items?.any { it is Event } == true }
        return map
    }

    private fun openFilterSheet(): EventFilterBottomSheetFragment {
        // The map's filter button opens the sheet.
        openMap().binding.addButton.performClick()
        val sheet = shown<EventFilterBottomSheetFragment>(activity)
        // Five sections, which the tests address by position: sports at 0, country at 1, the
        // distance slider at 3 and the finished-only switch at 4. Any change in section order
        // breaks those casts.
        waitUntil { sheet.adapter.itemCount == 5 }
        return sheet
    }

    @Test
    fun mapListsTheEventsOfThePresetAndTheirCount() {
        val map = openMap()
        // Re-reads the adapter on every call, so each waitUntil pass sees the latest list rather
        // than a snapshot.
        fun listed() = map.adapter!!.items.filterIsInstance<Event>().map { it.name }
        // Today's events once the preset's search is in, not the finished ones.
        waitUntil { listed().contains("City Marathon") && !listed().contains("Maple Ice Marathon") }
        val today = listed()
        // The count and the list are filled separately, so the title is checked only once they
        // agree.
        waitUntil { map.viewModel.totalResults.value == today.size }
        // The title begins with the number, e.g. "3" when three events are listed.
        assertTrue(map.binding.toolbar.title.text.startsWith("${today.size}"))

        // A tap on a listed event opens its detail.
        holderAt(map.binding.toolbar.recycler, map.adapter!!.items.indexOfFirst { it is Event && it.name == "City Marathon" }).itemView.performClick()
        val detail = shown<EventDetailBottomSheetFragment>(activity)
        waitUntil { detail.binding.title.text == "City Marathon" }
        // It has an application of its own: the footer points to that app's store page.
        waitUntil { detail.binding.footerButton.text == "Get the app" }
        detail.binding.footerButton.performClick()
        // nextStartedActivity pops the intent recorded for the footer tap. Its data string is the
        // store page expected for this event.
        assertEquals("https://example.org/apps/city-marathon", shadowOf(activity).nextStartedActivity.dataString)
        // Show on map opens the map with the event selected.
        detail.binding.showOnMapButton.performClick()
        // Looks up the shown map afresh, because navigation may create a new fragment instance.
        // City Marathon is expected to carry id 1.
        waitUntil { ScreenTestSupport.shown<EventsFilterMapFragment>(activity).viewModel.selectedEventId == 1L }
    }

    @Test
    fun eventDetailShowsTheEventAndItsPrimaryActionOpensIt() {
        overview()
        val overview = ScreenTestSupport.shown<MireRiaFragment>(activity)
        waitUntil { overview.overviewAdapter!!.items.any { it is EventCategoryCollection } }
        val items = overview.overviewAdapter!!.items
        // Finds the category row holding Harbour 10K, whichever section it falls in.
        val rowIndex = items.indexOfFirst { it is EventCategoryCollection && it.items.any { event -> event.name == "Harbour 10K" } }
        val row = holderAt(overview.binding.listView, rowIndex) as EventListViewHolder
        // Each row has its own nested adapter, so the event's position is looked up in that inner
        // list.
        holderAt(row.binding.recyclerView, row.adapter.items.indexOfFirst { it is Event && it.name == "Harbour 10K" }).itemView.performClick()

        val detail = shown<EventDetailBottomSheetFragment>(activity)
        waitUntil { detail.binding.title.text == "Harbour 10K" }
        assertEquals("Portsby", detail.binding.location.text)
        // The event has no application of its own, and this build is tied to none: it opens here.
        assertEquals("Open event", detail.binding.footerButton.text)
        detail.binding.footerButton.performClick()
        var opened: Intent? = null
        // nextStartedActivity removes the intent from the queue it reads. The loop therefore keeps
        // the first non-null intent it sees, in opened, instead of calling it again.
        waitUntil { opened != null || shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(EventMainActivity::class.java.name, opened!!.component!!.className)
        // Opening the event also sets EventColors' current event, here id 2.
        assertEquals(2L, EventColors.currentEvent?.id)

        // In the event, the timeline's switch button still offers the list of events.
        val event = org.robolectric.Robolectric.buildActivity(EventMainActivity::class.java, opened).setup().get()
        // The cast is needed because the fragment's binding is not typed as the timeline binding.
        val switchButton = (shown<TimelineFragment>(event).binding as FragmentTimelineBinding).submitButton
        assertEquals(View.VISIBLE, switchButton.visibility)
        switchButton.performClick()
        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity call below
        // still finds it.
        waitUntil { shadowOf(event).peekNextStartedActivity() != null }
        assertEquals(EventsListActivity::class.java.name, shadowOf(event).nextStartedActivity.component!!.className)
    }

    @Test
    fun filterSheetStoresTheChosenSportsAndStates() {
        val sheet = openFilterSheet()
        val list = sheet.binding.recycler
        // The sports section opens on a tap on its header; a tap on running selects it.
        val sports = holderAt(list, 0) as SportFilterHolder
        sports.binding.sportLayout.performClick()
        assertEquals(View.VISIBLE, sports.binding.sportRecycler.visibility)
        // Sport rows are addressed by enum ordinal, which matches only while the sheet lists every
        // sport in declaration order.
        holderAt(sports.binding.sportRecycler, Sport.RUNNING.ordinal).itemView.performClick()
        waitUntil { sheet.viewModel.filterState.value?.sports == listOf(Sport.RUNNING) }
        // Only finished events.
        (holderAt(list, 4) as SwitchHolder).binding.switchItem.setCheckedWithoutNotify(true)
        waitUntil { sheet.viewModel.filterState.value?.states == listOf(RaceState.AFTER) }
        // The reset button shows once any section differs from an empty filter.
        assertEquals(View.VISIBLE, sheet.binding.actionButton.visibility)

        // Apply stores the filter and closes the sheet.
        observeStoredFilter()
        sheet.binding.button.performClick()
        waitUntil { stored?.sports == listOf(Sport.RUNNING) }
        assertEquals(listOf(RaceState.AFTER), stored!!.states)
        // The sheet removes itself after storing the filter.
        waitUntil { !sheet.isAdded }
        // The map lists what the stored filter lets through.
        val map = ScreenTestSupport.shown<EventsFilterMapFragment>(activity)
        // Checks allSports, so an event with several sports, running among them, also passes.
        waitUntil { map.viewModel.events.value?.all { Sport.RUNNING in it.allSports } == true }
    }

    @Test
    fun resetClearsTheSectionsAndTheCountryPickerSetsOne() {
        val sheet = openFilterSheet()
        val list = sheet.binding.recycler
        val country = holderAt(list, 1) as CountryListHolder
        // The picker lists the countries by name; picking one fills the field.
        val netherlands = country.countries.first { it.alpha2.equals("nl", true) }
        country.onCountryClick(netherlands)
        waitUntil { sheet.viewModel.filterState.value?.country == netherlands }
        // The holder at position 1 is looked up again, because rebinding may have replaced the
        // earlier one.
        waitUntil { (holderAt(list, 1) as CountryListHolder).binding.editText.text.isNotEmpty() }
        (holderAt(list, 3) as RangeSliderHolder).onSliderChanged(listOf(5, 42))
        waitUntil { sheet.viewModel.filterState.value?.distance == listOf(5, 42) }

        // Reset empties every section and hides itself.
        sheet.binding.actionButton.performClick()
        waitUntil { sheet.viewModel.filterState.value?.country == null }
        assertNull(sheet.viewModel.filterState.value!!.distance)
        // With every section empty, the reset button hides again.
        waitUntil { sheet.binding.actionButton.visibility != View.VISIBLE }
        assertTrue((holderAt(list, 1) as CountryListHolder).binding.editText.text.isEmpty())
    }

    /**
     * Walks the view tree depth first and is true if any CompoundButton in it is checked. This
     * covers a switch item that is a layout wrapping the real switch.
     */
    private fun switchOn(view: View): Boolean = when (view) {
        is android.widget.CompoundButton -> view.isChecked
        is android.view.ViewGroup -> (0 until view.childCount).any { switchOn(view.getChildAt(it)) }
        else -> false
    }

    @Test
    fun filterSectionsReadTheirValuesByTheirRules() {
        // The app theme is set before setup, so the holders' views inflate with it.
        val controller = org.robolectric.Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.EventTheme)
        val activity = controller.setup().get()
        var changed: EventFilter? = null
        // The arguments are the fragment manager, the sports offered, whether the sports section
        // shows, and a callback for every changed filter. changed keeps the last one.
        val adapter = app.eventfilter.EventFilterAdapter(activity.supportFragmentManager, Sport.values().toList(), true) { changed = it }
        val list = RecyclerView(activity).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = adapter

        // Swapped ends: the start moves to 5 below the end, the end to 5 above the (unadjusted)
        // start; a single value stands for both ends.
        adapter.filter = EventFilter(distance = listOf(150, 100), states = listOf(RaceState.AFTER, RaceState.DURING))
        // The ends are swapped: 150 is the start and 100 the end. The start becomes 100 − 5 = 95
        // and the end 150 + 5 = 155.
        assertEquals(listOf(95f, 155f), (holderAt(list, 3) as RangeSliderHolder).binding.rangeSlider.values)
        // The switch is on only for exactly the finished state.
        assertFalse((holderAt(list, 4) as SwitchHolder).binding.switchItem.let(::switchOn))
        adapter.filter = EventFilter(distance = listOf(42), states = listOf(RaceState.AFTER))
        // A single value of 42 sets both ends to 42.
        assertEquals(listOf(42f, 42f), (holderAt(list, 3) as RangeSliderHolder).binding.rangeSlider.values)
        assertTrue((holderAt(list, 4) as SwitchHolder).binding.switchItem.let(::switchOn))

        // Deselecting the last sport sends no sports at all rather than an empty list.
        adapter.filter = EventFilter(sports = listOf(Sport.CYCLING))
        val sports = holderAt(list, 0) as SportFilterHolder
        // The section is open, because the filter already selects a sport.
        assertEquals(View.VISIBLE, sports.binding.sportRecycler.visibility)
        holderAt(sports.binding.sportRecycler, Sport.CYCLING.ordinal).itemView.performClick()
        // The callback gets a filter equal to a default EventFilter.
        assertEquals(EventFilter(), changed)
        // Without the sports section (a one-sport build) the country comes first.
        val single = app.eventfilter.EventFilterAdapter(activity.supportFragmentManager, listOf(Sport.RUNNING), false) {}
        single.filter = EventFilter()
        // With the sports section dropped, four sections remain and the country is at position 0.
        assertEquals(4, single.itemCount)
    }
}
