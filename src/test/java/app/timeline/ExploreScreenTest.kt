/*
 * Starts the app on event 1 through the splash screen and clicks the Explore item of
 * EventMainActivity's bottom navigation. It then reads the ExploreFragment's adapters and views
 * once waitUntil sees them filled. The second test lays the list out at full height so it can tap
 * one race. It then checks the TimetableFragment that opens, with its programme, its map's route
 * and markers, and the intent its register button starts.
 */
package app.timeline

import android.view.View
import android.widget.TextView
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.launch
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.waitUntil
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.timetable.TimetableFragment
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The event's Explore tab, from the launcher with a deep link to the event, through
 * EventMainActivity's bottom navigation, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class ExploreScreenTest : ScreenTest() {
    /** The Explore item shows the event's header, races, shortcuts, featured articles and social links. */
    @Test
    fun exploreShowsTheEventsPage() {
        val activity = launch("https://app.example/?event_id=1") as EventMainActivity
        // findViewById finds the bottom navigation's item view by the menu item's id, and
        // performClick selects that tab.
        activity.findViewById<View>(R.id.explore)!!.performClick()
        val fragment = shown<ExploreFragment>(activity)

        waitUntil {
            // The adapters stay null until the fragment sets them, hence !!. The four lists fill
            // from separate loads, so all of them are waited on together.
            fragment.headerAdapter!!.items.isNotEmpty() && fragment.raceAdapter!!.races.isNotEmpty() &&
                fragment.shortcutAdapter!!.shortcuts.isNotEmpty() && fragment.featuredAdapter!!.items.isNotEmpty()
        }
        // single() fails if the header holds more than one item, and the cast fails unless that
        // item is the Map variant.
        val header = fragment.headerAdapter!!.items.single() as ExploreHeaderComponent.Map
        assertEquals("Marathon course", header.title)
        assertEquals(11L, header.race!!.id)
        assertEquals("The new canal course", fragment.featuredAdapter!!.items.first().title)

        // The organiser's social links, one row each, in the server's order.
        val social = fragment.binding.bottomBar
        // Rows are added as the links arrive, so the count is waited for before the names are read
        // in child order.
        waitUntil { social.childCount == 3 }
        assertEquals(listOf("Instagram", "Videos", "Community"),
            (0 until social.childCount).map { social.getChildAt(it).findViewById<TextView>(R.id.name)!!.text.toString() })
    }

    /** A race on the Explore page opens its timetable: the race, its route, the programme in time order; Register opens its page. */
    @Test
    fun aRaceOpensItsTimetable() {
        val activity = launch("https://app.example/?event_id=1") as EventMainActivity
        activity.findViewById<View>(R.id.explore)!!.performClick()
        val explore = shown<ExploreFragment>(activity)
        waitUntil { explore.raceAdapter!!.races.isNotEmpty() }
        val list = explore.binding.eventList
        // AT_MOST 20000 lets the list grow to its full content height, so every row is bound and
        // race 11's holder exists wherever the row sits. layout then uses the measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // If race 11 is missing, indexOfFirst gives -1, the holder lookup yields null and !!
        // throws.
        list.findViewHolderForAdapterPosition(explore.raceAdapter!!.races.indexOfFirst { it.id == 11L })!!.itemView.performClick()

        val fragment = shown<TimetableFragment>(activity)
        // map is null until it is ready, and its polylines only appear once the route is drawn, so
        // both the four items and the route are waited for.
        waitUntil { fragment.adapter.items.size == 4 && fragment.map?.polylines?.isNotEmpty() == true }
        assertEquals(listOf("Bag drop opens", "Start marathon", "Award ceremony", "Course closes"), fragment.adapter.items.map { it.title })
        assertEquals("Marathon", fragment.binding.subtitleView.text.toString())
        // The route's five timing loops are marked on the map.
        assertEquals(5, fragment.map!!.markers.size)

        // The register button starts an activity for the race's register link; nextStartedActivity
        // takes that intent off the queue.
        fragment.binding.eventButton.performClick()
        assertEquals("https://example.org/register/city-marathon", shadowOf(activity).nextStartedActivity.dataString)
    }
}
