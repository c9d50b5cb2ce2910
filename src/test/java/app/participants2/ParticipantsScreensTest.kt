/*
 * Exercises the find-participants, search, race list, tracking intro and race detail screens of
 * event 1 under Robolectric, plus the ParticipantsAdapter's row building on its own. The screen
 * tests navigate by destination ids or action objects, take the screen instance with shown, then
 * wait for asynchronously loaded lists through the screens' adapters. Sheets that hand a choice
 * back do it through a fragment result on the nav host's child fragment manager, so those tests
 * register a listener there before navigating. settle and explicit looper idling run the work the
 * screens post to the main looper before an assertion reads the outcome.
 */
package app.participants2

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.navigation.actions.ImageOverlayAction
import app.theme.EventColors
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment
import nu.veldezo.event_core.data.model.Poi
import java.time.Duration
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.clickRow
import app.start.ScreenTestSupport.settle
import app.start.ScreenTestSupport.openEvent
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.waitUntil
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The participants' screens, reached from event 1's main screen as the program joins them.
 * The timeline (the event's start screen, whose button opens "find participants") is not in the
 * build yet, so screens not built show as empty fragments and the tests take the timeline's
 * action themselves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class ParticipantsScreensTest : ScreenTest() {

    /** Runs what the screens delay on the main looper (debounced race picks and searches). */

    private fun View.measureAndLayout() {
        // Measures exactly 1080 by 4000 pixels and lays the view out at the origin, giving a list
        // room to bind its rows.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * Last names of the Participant rows only, in list order; a null adapter gives an empty list.
     */
    private fun names(adapter: ParticipantsAdapter?) =
        adapter?.items.orEmpty().filterIsInstance<Participant>().map { it.lastName }

    @Test
    fun findParticipantsByRaceThenOpenOne() {
        val activity = openEvent()
        // Takes the timeline's action to the find screen directly.
        activity.navController.navigate(R.id.action_timeline_to_findParticipantsFragment)
        val find = shown<FindParticipantsFragment>(activity)

        // The event's races after the "all participants" entry, and all of its participants.
        waitUntil { (find.participantsAdapter?.races?.size ?: 0) == 4 && names(find.resultsAdapter).size == 14 }
        // The "all participants" entry carries the id -1.
        assertEquals(-1L, find.participantsAdapter!!.races[0].id)

        // Picking a race shows only its participants.
        val race = find.participantsAdapter!!.races.indexOfFirst { it.id == 12L }
        find.binding.list.clickRow(race)
        // Race 12 has exactly these five participants, in this order.
        waitUntil { names(find.resultsAdapter) == listOf("Bakker", "Hoffmann", "Meyer", "Novak", "Sato") }

        // Tapping a participant opens the screen its navigation action names.
        val tracked = (find.resultsAdapter!!.items[0] as Participant).isTracked()
        // A tracked participant opens the detail sheet; any other opens the PIN code screen.
        find.binding.secondaryList.clickRow(0)
        assertEquals(
            if (tracked) R.id.participantDetailBottomSheetFragment else R.id.followPinCodeFragment,
            activity.navController.currentDestination!!.id
        )
    }

    @Test
    fun searchParticipantsByNameOrBib() {
        val activity = openEvent()
        activity.navController.navigate(R.id.action_timeline_to_findParticipantsFragment)
        val find = shown<FindParticipantsFragment>(activity)

        // The search button opens the search screen.
        find.binding.secondaryButton.performClick()
        val search = shown<SearchParticipantsFragment>(activity)

        // Typing fills the query; two letters are not searched, three are.
        search.binding.input.setText("Ok")
        settle()
        search.binding.input.setText("Okafor")
        settle()
        waitUntil { names(search.participantsAdapter) == listOf("Okafor") }
        // A start number finds its participant too.
        search.binding.input.setText("203")
        settle()
        waitUntil { names(search.participantsAdapter) == listOf("Novak") }

        // The back button closes the search again.
        search.binding.actionButton.performClick()
        // Runs the pending back navigation before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.findParticipantsFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun pickARaceFromTheRaceList() {
        val activity = openEvent()
        // The sheet is a destination of this nav host, so it sets its result on the host's child
        // fragment manager.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // -2 is neither a race id nor the "all" entry's -1, so any handed-back race overwrites it.
        var picked = -2L
        host.childFragmentManager.setFragmentResultListener("request_selected_race", activity) { _, result ->
            picked = result.getLong("key_selected_race")
        }
        // The picker lists the races the app has stored (the tracking and ranking screens fetch
        // them; here the find screen does).
        activity.navController.navigate(R.id.action_timeline_to_findParticipantsFragment)
        // Waiting for the races makes sure they are stored before the picker reads them.
        val find = shown<FindParticipantsFragment>(activity)
        waitUntil { (find.participantsAdapter?.races?.size ?: 0) == 4 }
        // The selectedRaceId argument marks a race as already chosen.
        activity.navController.navigate(R.id.race_list, bundleOf("selectedRaceId" to 12L))
        val sheet = shown<RaceListBottomSheetFragment>(activity)

        // The event's races, the one passed in marked.
        waitUntil { sheet.adapter!!.races.map { it.id } == listOf(11L, 12L, 13L) }
        assertEquals(12L, sheet.adapter!!.selectedRaceId)

        // A tap hands the race back to the screen that asked and closes the list.
        sheet.binding.list.clickRow(2)
        assertEquals(13L, picked)
        assertNotEquals(R.id.race_list, activity.navController.currentDestination!!.id)
    }

    @Test
    fun trackingIntroShowsTheEventsTextsUntilClosed() {
        val activity = openEvent()
        activity.navController.navigate(ImageOverlayAction(ImageOverlayType.TRACKING))
        val overlay = shown<ImageOverlayFragment>(activity)
        // The subtitle comes from the current event's live tracking title.
        assertEquals(EventColors.currentEvent!!.liveTrackingTitle, overlay.binding.subtitleText.text?.toString())

        overlay.binding.actionButton.performClick()
        settle()
        // Closing the intro pops it off the back stack.
        assertNotEquals(R.id.imageOverlayFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun raceDetailShowsPoisAndLeadsToItsParticipants() {
        val activity = openEvent()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        var poi: Poi? = null
        // Registered before navigating, so the sheet's result reaches this listener.
        host.childFragmentManager.setFragmentResultListener("request_selected_poi", activity) { _, result ->
            poi = result.getParcelable("key_selected_poi")
        }
        activity.navController.navigate(R.id.race_detail, bundleOf("raceId" to 11L))
        var sheet = shown<RaceDetailBottomSheetFragment>(activity)

        // The running race's points of interest; a tap shows one on the map and closes the sheet.
        waitUntil { sheet.poiAdapter?.pois?.size == 5 }
        val first = sheet.poiAdapter!!.pois[0]
        sheet.binding.recycler.clickRow(0)
        assertEquals(first, poi)

        // While the race runs, its action finds its participants.
        activity.navController.navigate(R.id.race_detail, bundleOf("raceId" to 11L))
        sheet = shown<RaceDetailBottomSheetFragment>(activity)
        // The button acts only once it shows and the race has loaded.
        waitUntil { sheet.binding.eventButton.isShown && sheet.viewModel.race.value != null }
        sheet.binding.eventButton.performClick()
        settle()
        assertEquals(R.id.findParticipantsFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun participantListRowsForEmptyAndPagedLists() {
        // -2 is a sentinel the callback must overwrite.
        var linked = -2
        // With nothing found, the find screen's list shows its empty row (with the settings action)
        // instead of the next-page row; the search list just asks for the next page.
        val find = ParticipantsAdapter(showEmptyState = true)
        find.setParticipants(emptyList(), hasNext = true) { linked = it }
        // The single row is the "empty" marker, view type 3, and the callback was invoked with -1.
        assertEquals(listOf<Any>("empty"), find.items)
        assertEquals(3, find.getItemViewType(0))
        assertEquals(-1, linked)

        val search = ParticipantsAdapter()
        search.setParticipants(emptyList(), hasNext = true)
        // Without the empty state, an empty page with more to come shows only the "load_next" row,
        // view type 2.
        assertEquals(listOf<Any>("load_next"), search.items)
        assertEquals(2, search.getItemViewType(0))
        search.setParticipants(emptyList(), hasNext = false)
        // Empty with no next page leaves no rows at all.
        assertEquals(emptyList<Any>(), search.items)
    }
}
