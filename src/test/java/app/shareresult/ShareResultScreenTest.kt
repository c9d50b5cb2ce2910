/*
 * Follows one user path under Robolectric: event 1's participants list, a finished participant's
 * detail sheet, its share-link button, its after-race content, and then the share-result screen
 * with its map and picture. Each step waits for data that loads asynchronously before tapping the
 * next control. The activity's shadow records every intent started, so the chooser intents are
 * inspected rather than shown.
 */
package app.shareresult

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.participantdetail.ParticipantDetailAfterFragment
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.clickRow
import app.start.ScreenTestSupport.settle
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.openEvent
import app.start.ScreenTestSupport.waitUntil
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Sharing a finished participant's result, reached from event 1's main screen: the participants
 * list, the participant's detail sheet, its "share result" button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class ShareResultScreenTest : ScreenTest() {

    @Test
    fun shareAFinishedParticipantsResult() {
        val activity = openEvent()
        activity.navController.navigate(R.id.action_timeline_to_findParticipantsFragment)
        val find = shown<FindParticipantsFragment>(activity)
        // Waits for all 14 participants before searching, so the index is taken from the complete
        // list.
        waitUntil { find.resultsAdapter?.items.orEmpty().filterIsInstance<Participant>().size == 14 }
        // The row is chosen by last name, not by position.
        find.binding.secondaryList.clickRow(find.resultsAdapter!!.items.indexOfFirst { it is Participant && it.lastName == "Hoffmann" })

        // The finished participant's sheet: "share result" opens the share screen.
        val sheet = shown<ParticipantDetailBottomSheetFragment>(activity)
        // Sharing the participant hands the app's deep link to the system's chooser.
        sheet.binding.primaryButton2.performClick()
        // The link comes wrapped in a chooser, and EXTRA_INTENT holds the send intent that carries
        // the link as its text.
        val link = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://events.example.com/nl.meetmijntijd.greatrun/participant?event_id=1&participant_id=1011", link.getStringExtra(Intent.EXTRA_TEXT))
        // The cast below needs the sheet's content area to hold the after-race fragment, so the
        // test waits for it first.
        waitUntil { sheet.childFragmentManager.findFragmentById(R.id.content) is ParticipantDetailAfterFragment }
        val after = sheet.childFragmentManager.findFragmentById(R.id.content) as ParticipantDetailAfterFragment
        // Non-empty text shows that the content has been filled before the button is tapped.
        waitUntil { after.binding.emptyTextView.text.isNotEmpty() }
        after.binding.actionButton.performClick()
        val share = shown<ShareResultFragment>(activity)

        // The participant's result on the map of its race: the 10K route with its timing loops.
        waitUntil { share.mapHolder?.polylines?.size == 1 && share.binding.markerIcon.drawable != null }
        assertEquals("Greta Hoffmann", share.viewModel.participant.value!!.getFullName())
        // The route must have five points, and its markers must be the start, one timing loop and
        // the finish.
        assertEquals(5, share.mapHolder!!.polylines[0].points.size)
        assertEquals(listOf("Start", "5 km", "Finish"), share.mapHolder!!.markers.map { it.title })
        assertEquals(View.VISIBLE, share.binding.mapView.visibility)

        // Share: the picture is saved to the cache and offered through the app's FileProvider.
        share.binding.actionButton.performClick()
        // Saving the picture happens before the chooser starts, so the wait peeks without
        // removing. nextStartedActivity then takes the intent.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals(activity.getString(R.string.file_provider), uri.authority)
        // Reading the URI back through the content resolver shows that the provider serves
        // non-empty data for it.
        assertNotNull(activity.contentResolver.openInputStream(uri)?.use { it.readBytes().takeIf { b -> b.isNotEmpty() } })

        // Back leaves the share screen.
        share.binding.backButton.performClick()
        settle()
        // Only leaving the share screen is checked, not which screen is shown next.
        assertNotEquals(R.id.shareResultFragment, activity.navController.currentDestination!!.id)
    }
}
