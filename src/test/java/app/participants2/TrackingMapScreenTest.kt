package app.participants2

import app.repository.LivePassingRepository
import app.repository.ParticipantsRepository
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.clickRow
import app.start.ScreenTestSupport.waitUntil
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.runBlocking
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.ZonedDateTime

/**
 * The live tracking map, opened from event 1's tracking item (launcher -> splash -> main
 * activity): the intro first, then the followed participants' markers on the race route; a new
 * passing moves a participant's marker; the race menu's "Race info" opens the race's detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class TrackingMapScreenTest : ScreenTest() {
    private inline fun <reified T> get(): T = GlobalContext.get().get(T::class)

    @Test
    fun followedParticipantsOnTheRouteAPassingMovesAMarkerAndRaceInfoOpens() {
        val activity = ScreenTestSupport.launch("https://app.example/?event_id=1") as EventMainActivity
        runBlocking {
            get<ParticipantsRepository>().followParticipant(1002, null)
            get<ParticipantsRepository>().followParticipant(1007, null)
        }

        // The event's tracking item; the first visit shows the tracking intro, closed to the map.
        activity.dataBinding.bottomNav.menu.performIdentifierAction(R.id.tracking, 0)
        waitUntil { activity.navController.currentDestination?.id == R.id.imageOverlayFragment }
        ScreenTestSupport.shown<ImageOverlayFragment>(activity).binding.actionButton.performClick()
        val tracking = ScreenTestSupport.shown<TrackingMapFragment>(activity)

        // Both followed runners of race 11 get a marker on the route, and a page in the pager.
        val markers = tracking.viewModel.markerLock.markers
        waitUntil { markers.keys == setOf(1002L, 1007L) }
        val route = tracking.viewModel.selectedRace.value!!.routeLatLngs()
        markers.values.forEach { marker -> assert(PolyUtil.isLocationOnPath(marker.position, route, true, 1.0)) { "${marker.position} is on the route" } }
        waitUntil { tracking.pagerAdapter.participants.map { it.participantId }.toSet() == setOf(1002L, 1007L) }
        assertEquals(R.id.tracking, activity.navController.currentDestination!!.id)

        // A later passing of the next timing loop moves Mensah's marker further along the route.
        val race = tracking.viewModel.selectedRace.value!!
        val last = tracking.viewModel.livePassings.getValue(1007L)
        val next = race.timelines[race.timelines.indexOfFirst { it.id == last.timeline.id } + 1]
        val before = markers.getValue(1007L).position
        runBlocking {
            get<LivePassingRepository>().savePassing(
                last.copy(timeline = next, timelineName = next.name, passingTime = ZonedDateTime.now())
            )
        }
        waitUntil { tracking.viewModel.livePassings[1007L]?.timeline?.id == next.id }
        assertNotEquals(before, markers.getValue(1007L).position)
        assertEquals(PolyUtil.locationIndexOnPath(before, route, true, 1.0) < PolyUtil.locationIndexOnPath(markers.getValue(1007L).position, route, true, 1.0), true)

        // "Race info" in the race menu hides the POI sheet and opens the selected race's detail.
        tracking.binding.bottomNav.findViewById<android.view.View>(R.id.race_detail)!!.performClick()
        val detail = ScreenTestSupport.shown<RaceDetailBottomSheetFragment>(activity)
        assertEquals(race.id, detail.requireArguments().getLong("raceId"))

        // A point of interest picked there shows on the map's sheet under its name.
        waitUntil { detail.poiAdapter?.pois?.isNotEmpty() == true }
        val poi = detail.poiAdapter!!.pois[0]
        detail.binding.recycler.clickRow(0)
        waitUntil { tracking.binding.includedLayout.nameView.text?.toString() == poi.name }
    }
}
