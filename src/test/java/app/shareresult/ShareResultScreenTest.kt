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
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.openEvent
import app.start.ScreenTestSupport.waitUntil
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.eventapp.EventApplication
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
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
class ShareResultScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = ScreenTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = ScreenTestSupport.stopServer()
    }

    @After
    fun reset() = ScreenTestSupport.reset()

    /** The screen or sheet of type [T] the activity's nav host shows. */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T {
        var found: T? = null
        waitUntil {
            found = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().lastOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun RecyclerView.clickRow(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    @Test
    fun shareAFinishedParticipantsResult() {
        val activity = openEvent()
        activity.navController.navigate(R.id.action_timeline_to_findParticipantsFragment)
        val find = activity.shown<FindParticipantsFragment>()
        waitUntil { find.resultsAdapter?.items.orEmpty().filterIsInstance<Participant>().size == 14 }
        find.binding.secondaryList.clickRow(find.resultsAdapter!!.items.indexOfFirst { it is Participant && it.lastName == "Hoffmann" })

        // The finished participant's sheet: "share result" opens the share screen.
        val sheet = activity.shown<ParticipantDetailBottomSheetFragment>()
        waitUntil { sheet.childFragmentManager.findFragmentById(R.id.content) is ParticipantDetailAfterFragment }
        val after = sheet.childFragmentManager.findFragmentById(R.id.content) as ParticipantDetailAfterFragment
        waitUntil { after.binding.emptyTextView.text.isNotEmpty() }
        after.binding.actionButton.performClick()
        val share = activity.shown<ShareResultFragment>()

        // The participant's result on the map of its race: the 10K route with its timing loops.
        waitUntil { share.mapHolder?.polylines?.size == 1 && share.binding.markerIcon.drawable != null }
        assertEquals("Greta Hoffmann", share.viewModel.participant.value!!.getFullName())
        assertEquals(5, share.mapHolder!!.polylines[0].points.size)
        assertEquals(listOf("Start", "5 km", "Finish"), share.mapHolder!!.markers.map { it.title })
        assertEquals(View.VISIBLE, share.binding.mapView.visibility)

        // Share: the picture is saved to the cache and offered through the app's FileProvider.
        share.binding.actionButton.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals(activity.getString(R.string.file_provider), uri.authority)
        assertNotNull(activity.contentResolver.openInputStream(uri)?.use { it.readBytes().takeIf { b -> b.isNotEmpty() } })

        // Back leaves the share screen.
        share.binding.backButton.performClick()
        settle()
        assertNotEquals(R.id.shareResultFragment, activity.navController.currentDestination!!.id)
    }
}
