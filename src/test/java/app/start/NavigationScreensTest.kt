/*
 * Drives EventMainActivity, opened by openEvent from a launcher intent through the splash screen,
 * with taps on bindings and Back presses through the dispatcher, then checks the nav controller's
 * current destination. Each step waits with waitUntil until the destination or fragment appears.
 * It then runs settle, so that work a rebuilt view queues on the main looper has run before
 * anything is asserted. ScreenTest starts the server for the class and resets Koin and app state
 * after each test.
 */
package app.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.EventPagerBinding
import app.databinding.FragmentTimelineBinding
import app.databinding.HomeBinding
import app.start.ScreenTestSupport.child
import app.start.ScreenTestSupport.launch
import app.start.ScreenTestSupport.openEvent
import app.start.ScreenTestSupport.settle
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.waitUntil
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.events_list.EventsListActivity
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.AnonymousProfileFragment

/**
 * Moving between an event's screens from the launcher: Back goes back one screen, a screen comes
 * back without opening the next one again, and a failed call's message shows once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class NavigationScreensTest : ScreenTest() {

    /**
     * Presses Back through the dispatcher, as the system Back does, then waits for the controller
     * to reach [to]. The settle and the second check catch a screen that, shown again, navigates
     * away by itself within 600 ms of looper time.
     */
    private fun EventMainActivity.back(to: Int) {
        onBackPressedDispatcher.onBackPressed()
        waitUntil { navController.currentDestination?.id == to }
        // The screen stays: its view, built again, does not act on the tap that left it.
        settle()
        assertEquals(to, navController.currentDestination?.id)
    }

    @Test
    fun backGoesBackOneScreenAndLeavesFromTheFirst() {
        val main = openEvent()
        // The timeline's following button.
        (shown<TimelineFragment>(main).binding as FragmentTimelineBinding).followingButton.performClick()
        shown<FollowingFragment>(main)
        main.back(to = R.id.timeline)
        // The first Back only popped the following screen, so the activity still runs. The next
        // Back, from the first screen, has nothing left to pop and finishes the activity.
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun profileAndExploreStayWhenTheirNextScreenCloses() {
        val main = openEvent()
        // Setting selectedItemId goes through the bottom navigation's listener, as a tap on that
        // item would, so the nav host moves to the profile screen that shown then waits for.
        main.dataBinding.bottomNav.selectedItemId = R.id.profile
        // The tour's settings button.
        (child<AnonymousProfileFragment>(shown<ProfileFragment>(main)).binding as EventPagerBinding).actionButton.performClick()
        shown<SettingsFragment>(main)
        // The settings screen was opened from inside a page of the profile screen, yet Back must
        // land on the profile destination itself.
        main.back(to = R.id.profile)

        main.dataBinding.bottomNav.selectedItemId = R.id.explore
        (shown<ExploreFragment>(main).binding as HomeBinding).notifyButton.performClick()
        // The inbox's close button.
        shown<NotificationsFragment>(main).binding.eventButton.performClick()
        // The close button navigates from app code rather than through the dispatcher, so back()
        // can't be used and its wait, settle and check are written out here.
        waitUntil { main.navController.currentDestination?.id == R.id.explore }
        settle()
        assertEquals(R.id.explore, main.navController.currentDestination?.id)
    }

    /**
     * Collects every text under [view] depth-first, in child order. Buttons and inputs count too,
     * since they are TextViews. A layout holding a title and a button labelled "Retry" yields
     * [title, "Retry"].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * This is a substring match over the whole window, so a message such as "No event 999" counts
     * as showing "999".
     */
    private fun Activity.shows(text: String) = texts(window.decorView).any { text in it }

    @Test
    fun aFailedCallsMessageShowsOnce() {
        // A deep link to an event the platform doesn't know (404) leads to the list of events.
        assertTrue(launch("https://app.example/?event_id=999") is EventsListActivity)
        // The event opened next does not show that error.
        val main = openEvent()
        // Lets work due on the main looper within 600 ms run, so a message posted late would
        // already be in the window when its texts are read.
        settle()
        assertFalse(main.shows("999"))
    }
}
