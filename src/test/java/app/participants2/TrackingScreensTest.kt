/*
 * Checks the participant detail sheet for a runner before, during and after their race, and how a
 * participant's progress is computed. The sheet tests open participants from the find screen's
 * list or with ActionGlobalParticipantDetailSheet, then wait for the sheet to put the matching
 * part into its content container. The progress test builds Participant values by hand with a
 * fixed start time and calls calculateProgress with a time ten minutes later, so every expected
 * number follows from speed, elapsed seconds and the last passing.
 */
package app.participants2

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.robolectric.Robolectric
import androidx.recyclerview.widget.RecyclerView
import app.navigation.actions.ActionGlobalParticipantDetailSheet
import app.participantdetail.ParticipantDetailAfterFragment
import app.participantdetail.ParticipantDetailBeforeFragment
import app.participantdetail.ParticipantDetailDuringFragment
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.clickRow
import app.start.ScreenTestSupport.settle
import app.start.ScreenTestSupport.openEvent
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.waitUntil
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The participant detail sheet and the live tracking map, reached from event 1's main screen the
 * way a user gets there: the participants list, then a participant; the event's tracking item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class TrackingScreensTest : ScreenTest() {
    /** The part of the sheet of type [T], once it shows. */
    private inline fun <reified T : Fragment> DialogFragment.part(): T {
        // The part is added asynchronously, so it is waited for before being cast.
        waitUntil { childFragmentManager.findFragmentById(R.id.content) is T }
        return childFragmentManager.findFragmentById(R.id.content) as T
    }

    @Test
    fun participantDetailBeforeDuringAndAfterTheRace() {
        val activity = openEvent()
        activity.navController.navigate(R.id.action_timeline_to_findParticipantsFragment)
        val find = shown<FindParticipantsFragment>(activity)
        // All 14 participants are listed before a row is tapped.
        waitUntil { find.resultsAdapter?.items.orEmpty().filterIsInstance<Participant>().size == 14 }

        // A runner in the race: the sheet shows the name and the part for during the race.
        val items = find.resultsAdapter!!.items
        // Found by last name because row positions also count non-participant rows.
        val runner = items.indexOfFirst { it is Participant && it.lastName == "Okafor" }
        find.binding.secondaryList.clickRow(runner)
        var sheet = shown<ParticipantDetailBottomSheetFragment>(activity)
        val during = sheet.part<ParticipantDetailDuringFragment>()
        // The sheet's handle shows the full name.
        waitUntil { sheet.binding.handleView.text.toString() == "Ben Okafor" }
        waitUntil { during.binding.noteText.text.isNotEmpty() }

        // "Show on map" opens live tracking for the participant's race (its intro over it on a first visit).
        during.binding.actionButton.performClick()
        settle()
        // The tracking entry is looked up on the back stack because the intro may lie over it.
        assertEquals(1002L, activity.navController.getBackStackEntry(R.id.tracking).arguments!!.getLong("participantId"))

        // A finished participant: finish time and positions; "share result" opens the share screen.
        activity.navController.navigate(ActionGlobalParticipantDetailSheet(1011L))
        // The sheet's arguments hold the participant it was opened for.
        sheet = shown<ParticipantDetailBottomSheetFragment>(activity).also { assertEquals(1011L, it.args.participantId) }
        val after = sheet.part<ParticipantDetailAfterFragment>()
        // Both texts fill in once the finished participant's result has loaded.
        waitUntil { after.binding.emptyTextView.text.isNotEmpty() && after.binding.paceTextView.text != "" }
        // Her places are out of her race's runners (5) and women (2).
        assertEquals("of 5 participants", after.binding.speedTextView.text.toString())
        assertEquals("of 2 women", after.binding.timeTextView.text.toString())

        // "This is me" without a profile asks to create one.
        sheet.binding.secondaryButton.performClick()
        // Waits for the dialog asking to create a profile.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        after.binding.actionButton.performClick()
        settle()
        assertEquals(R.id.shareResultFragment, activity.navController.currentDestination!!.id)

        // Before the start (the kids' run, in two hours): "0" then "days" in its own view.
        activity.navController.navigate(ActionGlobalParticipantDetailSheet(1021L))
        val before = shown<ParticipantDetailBottomSheetFragment>(activity).part<ParticipantDetailBeforeFragment>()
        // Under a day to go shows "0", with the unit in the second view.
        waitUntil { before.binding.firstValue.text.toString() == "0" }
        assertEquals("days", before.binding.secondValue.text.toString())
    }

    @Test
    fun progressByRacePhaseAndWithoutSpeed() {
        // A fixed start, with "now" ten minutes later, keeps the expected numbers exact.
        val start = java.time.ZonedDateTime.parse("2026-05-01T09:00:00Z")
        val now = start.plusMinutes(10)
        // Builds a 10,000 m participant with the given state and speed; a passed distance becomes
        // a last passing five minutes after the start.
        fun runner(state: ParticipantState, speed: Double, passed: Double?) = Participant(
            1L, "Ben", "Okafor", "C1", "102", start, null, null, 11L, 10_000.0, null, null, state,
            Positions(), speed, false, false, emptyList(), null, null, null,
            passed?.let { LastPassing(it, start.plusMinutes(5)) }
        )

        // Before the start nothing is covered; after the race all of it.
        assertEquals(0.0, runner(ParticipantState.BEFORE, 3.0, null).calculateProgress(now).distance, 0.0)
        assertEquals(10_000.0, runner(ParticipantState.FINISHED, 3.0, null).calculateProgress(now).distance, 0.0)

        // During the race: the last passing plus speed times the seconds since it, at most the race.
        val during = runner(ParticipantState.DURING, 3.0, 2_000.0).calculateProgress(now)
        assertEquals(2_900.0, during.distance, 0.0)
        assertEquals(0.29f, during.progress, 0.0001f)
        assertEquals(2_366L, during.estimatedSecondsRemaing)
        // 9,800 + 900 would be 10,700, capped at the race's 10,000 m.
        assertEquals(10_000.0, runner(ParticipantState.DURING, 3.0, 9_800.0).calculateProgress(now).distance, 0.0)

        // Without a speed there is no estimate, and no failure.
        val standing = runner(ParticipantState.DURING, 0.0, 2_000.0).calculateProgress(now)
        assertEquals(2_000.0, standing.distance, 0.0)
        assertEquals(0L, standing.estimatedSecondsRemaing)
    }
}
