/*
 * Drives the following list, the follow-by-PIN screen and the race-finish dialog through the real
 * main activity under Robolectric. Each test opens event 1, navigates with the activity's
 * NavController and then polls with waitUntil until asynchronous loading shows in a fragment's
 * binding. Follows are made and checked through the ParticipantsRepository resolved from Koin,
 * including direct calls to its participant service. The server keeps follows across the class's
 * tests, so each assertion looks only at the participants its own test touches.
 */
package app.participants2

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.ItemTouchHelper
import app.navigation.actions.ActionGlobalIxlaViaDialog
import app.repository.ParticipantsRepository
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.openEvent
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.waitUntil
import kotlinx.coroutines.runBlocking
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment
import app.navigation.actions.FollowPinCodeAction
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Following, follow by PIN code, the race-finish dialog and sharing a result, from event 1's main
 * screen (launcher -> splash -> main activity). Screens not built yet (participant
 * detail) stand as empty dialogs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class FollowingScreensTest : ScreenTest() {
    /**
     * Resolved from Koin's global context on every access, so it reaches the repository of
     * whichever application the current test started.
     */
    private val repository get() = GlobalContext.get().get<ParticipantsRepository>()

    private fun View.measureAndLayout() {
        // Gives the view an exact 1080 by 4000 size and lays it out at the origin; without a
        // layout pass a RecyclerView binds no rows and findViewHolderForAdapterPosition returns
        // null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * Collects every TextView depth-first, the view itself before its children, so that a dialog's
     * button can be found by its text.
     */
    private fun View.textViews(): List<TextView> =
        (if (this is TextView) listOf(this) else emptyList()) + ((this as? ViewGroup)?.children?.flatMap { it.textViews() }?.toList() ?: emptyList())

    /**
     * Drops the adapter's non-Participant rows and maps the rest to last names in list order; a
     * null adapter gives an empty list.
     */
    private fun names(following: FollowingFragment) =
        following.adapter?.items.orEmpty().filterIsInstance<Participant>().map { it.lastName }

    /** The following list shows whom the device follows; a swipe unfollows after confirmation; add and scan open their screens. */
    @Test
    fun followingListRemoveAddAndScan() {
        val activity = openEvent()
        // Opens the following list by its destination id.
        activity.navController.navigate(R.id.favoritesFragment)
        val following = shown<FollowingFragment>(activity)

        // Nobody followed yet: the empty state.
        waitUntil { following.binding.buttonCards.root.isVisible }

        // Two participants followed elsewhere in the app show after a refresh, by start number.
        runBlocking { repository.followParticipant(1011, null); repository.followParticipant(1002, null) }
        // The second button reloads the list, which picks up the follows just made through the
        // repository.
        following.binding.secondButton.performClick()
        waitUntil { names(following) == listOf("Okafor", "Hoffmann") }
        assertTrue(!following.binding.buttonCards.root.isVisible)

        // Rows are swiped, not dragged; swiping the first row away asks first; confirming unfollows on the server.
        following.binding.list.measureAndLayout()
        // Not null only because of the layout pass just above.
        val row = following.binding.list.findViewHolderForAdapterPosition(0)!!
        // Drag flags 0 and swipe flags START or END: rows can be swiped either way but not
        // reordered.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END),
            following.itemTouchHelper.getMovementFlags(following.binding.list, row))
        // Calls the callback directly instead of simulating a gesture; this opens the confirmation
        // dialog.
        following.itemTouchHelper.onSwiped(row, ItemTouchHelper.START)
        val dialog = ShadowDialog.getLatestDialog()
        // Picks the dialog's confirm button by its OK text and clicks it.
        dialog.window!!.decorView.textViews().first { it.text == activity.getString(R.string.general_ok) }.performClick()
        // (The server keeps what the class's other tests followed, e.g. by PIN code.)
        waitUntil { "Okafor" !in names(following) && "Hoffmann" in names(following) }
        // Reads the follows for event 1 straight from the service, bypassing the list.
        val onServer = runBlocking { repository.participantService.getFollowingForEvent(1, null) }.participants.map { it.participantId }
        // Okafor is 1002, so after unfollowing him 1011 remains and 1002 is gone.
        assertTrue(1011L in onServer && 1002L !in onServer)

        // Add opens find participants; scan opens the QR scanner.
        following.binding.firstButton.performClick()
        assertEquals(R.id.findParticipantsFragment, activity.navController.currentDestination!!.id)
        // Popping returns to the following list, whose fragment is looked up again before its scan
        // button is clicked.
        activity.navController.popBackStack()
        shown<FollowingFragment>(activity).binding.thirdButton.performClick()
        assertEquals(R.id.scanQrFragment, activity.navController.currentDestination!!.id)
    }

    /** A finished participant's dialog shows the time; its buttons open the detail or the share screen. */
    @Test
    fun raceFinishDialogOpensDetailOrShare() {
        // The confetti never stops by itself; with animations off it ends at once (an endless
        // animator would keep the paused looper busy).
        val durationScale = ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType)
        // ValueAnimator's duration scale is set by reflection; at 0 animators finish at once, so
        // the confetti cannot keep the looper busy.
        durationScale.invoke(null, 0f)
        val activity = openEvent()
        // The dialog's source is the stored participant, as the finish observer has it.
        runBlocking { repository.retrieveParticipant(1011) }
        activity.navController.navigate(ActionGlobalIxlaViaDialog(1011))
        val dialog = shown<IxlaViaDialogFragment>(activity)
        // The title fills in asynchronously once the stored participant has loaded.
        waitUntil { dialog.dataBinding.titleText.text.isNotEmpty() }
        assertTrue(dialog.dataBinding.bodyText.text.isNotEmpty())

        dialog.dataBinding.primaryButton.performClick()
        // The primary button leads to the participant detail sheet.
        waitUntil { activity.navController.currentDestination!!.id == R.id.participantDetailBottomSheetFragment }

        // The dialog is opened a second time to test its other button.
        activity.navController.navigate(ActionGlobalIxlaViaDialog(1011))
        shown<IxlaViaDialogFragment>(activity).dataBinding.secondaryButton.performClick()
        waitUntil { activity.navController.currentDestination!!.id == R.id.shareResultFragment }
        // Restores the normal animation speed for later tests.
        durationScale.invoke(null, 1f)
    }
    /** A private participant is followed with their PIN code; a wrong code is refused and cleared. */
    @Test
    fun followPrivateParticipantByPinCode() {
        val activity = openEvent()
        // Carla Jensen's profile is private (PIN 4321): her row leads to the PIN code screen.
        activity.navController.navigate(FollowPinCodeAction(1003))
        val pin = shown<FollowPinCodeFragment>(activity)
        // The keyboard's cells are reached as children of its root view group.
        val keys = pin.binding.pinKeyboard.root as ViewGroup

        // Types a code by clicking keyboard cells, one per digit, in order.
        fun type(code: String) = code.forEach { digit ->
            // Keys 1..9 are the first nine cells, 0 the eleventh.
            keys.getChildAt(if (digit == '0') 10 else digit - '1').performClick()
        }
        type("1234")
        waitUntil { pin.binding.secondaryTextView.text == activity.getString(R.string.pincode_incorrect) }
        // A wrong code empties the typed text again.
        assertEquals("", pin.viewModel.searchTextLiveData.value)
        // After a refusal the PIN screen stays the current destination.
        assertEquals(R.id.followPinCodeFragment, activity.navController.currentDestination!!.id)

        type("4321")
        // The correct code moves on to the participant detail sheet.
        waitUntil { activity.navController.currentDestination!!.id == R.id.participantDetailBottomSheetFragment }
        val onServer = runBlocking { repository.participantService.getFollowingForEvent(1, null) }
        // The follow must also be stored on the server for event 1.
        assertTrue(onServer.participants.any { it.participantId == 1003L })
    }
}
