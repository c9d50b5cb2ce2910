/*
 * Drives the selfie feature end to end under Robolectric, against the test server that
 * ScreenTestSupport provides. Each test may sign in and may supply a camera picture through a
 * system property. It then opens the event's main screen by way of the splash activity and
 * navigates to the selfie destination. Afterwards it checks view-model state, views and the
 * uploads the server recorded. The helpers share state only through ScreenTestSupport (the server
 * and the waitUntil polling), the saved session token and the "stubs.cameraPicture" property.
 * Order matters: signIn and cameraPicture come before openEvent, and openSelfie must finish before
 * takePicture.
 */
package app.selfie

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import io.fotoapparat.characteristic.LensPosition
import androidx.navigation.fragment.NavHostFragment
import app.repository.SelfieRepository
import app.repository.sendSelfie
import app.model.SelfieRequest
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.server
import app.start.ScreenTestSupport.waitUntil
import kotlinx.coroutines.runBlocking
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.data.model.ListUpdate
import androidx.lifecycle.viewModelScope
import app.timeline.refreshData
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import nu.veldezo.eventapp.EventApplication
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.SportIdSession
import session.saveToken
import app.json.ResponseConverterFactory
import network.AuthApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.time.Duration

/**
 * The selfie jobs from the program's start (launcher, splash, the event's main screen) against the
 * stand-in server: the camera screen with the event's overlays, composing and sharing a picture on
 * the timeline, the profile prompt for signed-out users, and the action sheet of one's own selfie.
 * The timeline that opens these screens is not in the build yet, so the tests navigate from the
 * event's main screen as the timeline does (action_global_selfie, the selfie action sheet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class SelfieScreensTest : ScreenTest() {
    /**
     * Runs after every test. It clears this class's own leftovers first, the picture property and
     * FileProvider's cache, and then calls ScreenTestSupport.reset, so the shared support state is
     * cleared last.
     */
    @After
    override fun reset() {
        // Without this, a later test that never calls cameraPicture would still see the previous
        // test's file path. cameraScreenRules depends on having no picture at first.
        System.clearProperty("stubs.cameraPicture")
        // FileProvider keeps the first test's directories for its authority; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ScreenTestSupport.reset()
    }

    /**
     * The event's main screen, opened by the splash screen from the launcher; screens not in the
     * build yet (the timeline, its start destination) stand as blank fragments.
     */
    private fun openEvent(eventId: Long = 1): FragmentActivity {
        // Granted before any activity is built, so the selfie screen already finds the camera
        // permission when it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The event id travels as the link's event_id query parameter. Event 1 has two overlays;
        // withoutOverlaysThePictureIsSharedAlone passes 2 to reach an event with none.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, ScreenTestSupport.launcher("https://app.example/?event_id=$eventId")).setup().get()
        var next: Intent? = null
        // The splash starts the next activity asynchronously, so the test polls until one appears
        // and keeps its intent. peekNextStartedActivity leaves that intent in the queue.
        waitUntil { shadowOf(splash).peekNextStartedActivity()?.also { next = it } != null }
        // The activity is only built here, not yet created, so the fragment factory can be
        // installed before setup inflates the navigation host.
        val controller = Robolectric.buildActivity(EventMainActivity::class.java, next)
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // runCatching turns any failure of the default instantiation into a blank Fragment, so
            // a destination whose class cannot be created does not stop the navigation graph from
            // starting.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
        return controller.setup().get()
    }

    /**
     * Expects exactly one NavHostFragment among the activity's top-level fragments; single()
     * throws when there are none or several.
     */
    private fun FragmentActivity.nav(): NavController =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController

    /** Signs in at the account service as the app's login does, and keeps the session's token. */
    private fun signIn() {
        // Uses the session's own Moshi instance, so the login reply is parsed with the same
        // adapters the session uses.
        val moshi = SportIdSession.moshi
        // Retrofit asks converter factories in the order they were added, so
        // ResponseConverterFactory gets the first chance at each type and Moshi handles whatever
        // it declines.
        val auth = Retrofit.Builder().baseUrl(server.accountBaseUrl())
            .addConverterFactory(ResponseConverterFactory(moshi, 1)).addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(AuthApi::class.java)
        // runBlocking waits for the suspend login; a rejected login throws here and fails the test
        // before any screen opens.
        val token = runBlocking { auth.login(mapOf("email" to "sam.runner@example.com", "password" to "Sunrise2024")) }
        // commit, unlike apply, finishes writing before it returns, so the token is stored before
        // any screen opened afterwards reads the session.
        SportIdSession.defaultPreferences.edit().apply { saveToken(token.apiToken) }.commit()
    }

    /** The camera stand-in's picture: a plain 640 x 480 image in a file. */
    private fun cameraPicture() {
        // A new temp file on every call. cameraScreenRules calls this midway, after checking that
        // without a picture nothing is composed.
        val file = File.createTempFile("camera", ".png")
        // PNG is lossless, so the quality value of 100 has no effect; the blank bitmap only has to
        // decode as an image.
        file.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A JVM-wide system property, so the camera side can find the file with no reference to
        // the test; reset clears it.
        System.setProperty("stubs.cameraPicture", file.path)
    }

    /**
     * Navigates with the global action, then polls until the view model has an overlay list and
     * the preview adapter holds exactly the expected count. The overlay list is non-null even when
     * it is empty, so for event 2 the caller must pass 0, or the wait cannot succeed.
     */
    private fun openSelfie(activity: FragmentActivity, overlays: Int = 2): SelfieFragment {
        activity.nav().navigate(R.id.action_global_selfie)
        val selfie = ScreenTestSupport.shown<SelfieFragment>(activity)
        waitUntil { selfie.viewModel.overlays.value != null && selfie.previewAdapter.overlays.size == overlays }
        return selfie
    }

    /** Takes a picture and waits until it is composed and shown for confirmation. */
    private fun takePicture(selfie: SelfieFragment) {
        // previousIcon acts as the shutter on the camera screen. cameraScreenRules taps it without
        // a picture and checks that no image appears.
        selfie.binding.previousIcon.performClick()
        // The loading state ends 200 ms after the work, so the main looper's clock runs on here.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); selfie.viewModel.loading.value == false }
        // This is the state the share button (toolbar.primaryButton) is tapped from: a composed
        // image, the camera stopped and the confirmation toolbar visible.
        assertTrue(selfie.viewModel.image.value != null)
        assertFalse(selfie.cameraController.isStarted)
        assertEquals(View.VISIBLE, selfie.binding.toolbar.root.visibility)
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals text, returning
     * null when none matches. It is used to find a dialog button by its label.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Signed in and with a camera picture: sharing uploads the selfie under the user's session and
     * leaves the selfie destination.
     */
    @Test
    fun aSelfieWithTheEventsOverlayIsSharedOnTheTimeline() {
        signIn()
        cameraPicture()
        val activity = openEvent()
        val selfie = openSelfie(activity)
        // The event's overlays from the server, in the pager and the strip of names.
        assertEquals(listOf("Finisher frame", "Race day with time"), selfie.previewAdapter.overlays.map { it.name })
        // The pager must hold one page per overlay the adapter received.
        assertEquals(2, selfie.binding.viewPager.adapter!!.itemCount)
        // Before any tap, the first overlay in the list is the selected one.
        assertEquals("Finisher frame", selfie.viewModel.selectedOverlay?.name)

        takePicture(selfie)
        // The baseline is taken before sharing, so the wait below looks for one more upload,
        // whatever the server already held.
        val uploaded = server.uploadedSelfies().size
        selfie.binding.toolbar.primaryButton.performClick()
        waitUntil { server.uploadedSelfies().size > uploaded }
        // The newest upload's owner must be a "user:" value, which shows it was sent with the
        // signed-in session.
        assertTrue((server.uploadedSelfies().last()["owner"] as String).startsWith("user:"))
        // Shared: back to where the selfie was started from.
        waitUntil { activity.nav().currentDestination?.id != R.id.selfie }
    }

    /**
     * No signIn here, so tapping share must lead to the create-profile sheet and upload nothing,
     * and the sheet's button must lead to the profile destination.
     */
    @Test
    fun aSignedOutUserIsAskedToCreateAProfileBeforeSharing() {
        cameraPicture()
        val activity = openEvent()
        val selfie = openSelfie(activity)
        takePicture(selfie)
        val uploaded = server.uploadedSelfies().size
        selfie.binding.toolbar.primaryButton.performClick()
        waitUntil { activity.nav().currentDestination?.id == R.id.selfieCreateProfileBottomSheetFragment }
        // The count is still the baseline, so nothing went up while signed out.
        assertEquals(uploaded, server.uploadedSelfies().size)

        var prompt: SelfieCreateProfileBottomSheetFragment? = null
        // The sheet lives in the selfie fragment's parent fragment manager. The test waits until
        // its view exists and its row button has a listener, so the click is not made before the
        // sheet is bound.
        waitUntil {
            prompt = selfie.parentFragmentManager.fragments.filterIsInstance<SelfieCreateProfileBottomSheetFragment>().firstOrNull()
            prompt?.view != null && prompt!!.binding.rowButton.hasOnClickListeners()
        }
        prompt!!.binding.rowButton.performClick()
        waitUntil { activity.nav().currentDestination?.id == R.id.profile }
    }

    @Test
    fun ownSelfieIsSharedWithFriendsAndDeleted() {
        signIn()
        val activity = openEvent()
        // One's own selfie on the event's timeline.
        val selfies = GlobalContext.get().get<SelfieRepository>()
        // The selfie is uploaded through the Koin repository rather than the camera screen, with
        // 64 bytes all set to 1 as content, so this test needs no camera picture.
        runBlocking { selfies.sendSelfie(SelfieRequest(true, ByteArray(64) { 1 })) }
        // The server's newest upload is this selfie; its id and image_url feed both the sheet's
        // arguments and the timeline checks.
        val uploaded = server.uploadedSelfies().last()
        // The timeline shows it once reloaded (as by a pull to refresh).
        val timeline = ScreenTestSupport.shown<TimelineFragment>(activity)
        // True when the timeline adapter lists a selfie with the uploaded id. The server map holds
        // the id as a JSON number, so it is converted with toLong before comparing.
        fun onTimeline() = timeline.selfieAdapter!!.items.any { it is ListUpdate.Selfie && it.id == (uploaded["id"] as Number).toLong() }
        // The refresh is launched on the view model's own scope, so it runs as the screen's own
        // reload would.
        timeline.viewModel.viewModelScope.launch { timeline.viewModel.refreshData() }
        waitUntil { onTimeline() }
        /** The action sheet's row [index], the sheet opened (if not open) as the timeline opens it. */
        fun row(index: Int): View {
            // The sheet opens only when it is not already the current destination, so a second
            // call does not stack another sheet. After delete has closed it, the next call opens
            // it again.
            if (activity.nav().currentDestination?.id != R.id.selfieActionBottomSheetFragment) activity.nav().navigate(
                R.id.action_timeline_to_selfieActionBottomSheetFragment,
                bundleOf("imageUrl" to uploaded["image_url"], "selfieId" to (uploaded["id"] as Number).toLong())
            )
            // Takes the newest sheet in the nav host's child manager that has a view and is not
            // being removed, so a sheet still on its way out after delete is skipped.
            var sheet: SelfieActionBottomSheetFragment? = null
            waitUntil {
                sheet = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
                    .childFragmentManager.fragments.filterIsInstance<SelfieActionBottomSheetFragment>().lastOrNull()
                sheet?.view != null && !sheet!!.isRemoving
            }
            val rows = sheet!!.binding.recyclerView
            // Measuring and laying out by hand to a 1000 x 1000 box creates the row views, so
            // findViewHolderForAdapterPosition can return them.
            rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
            // Three rows in the order the test uses them: 0 shares, 1 deletes, 2 starts a new
            // selfie.
            assertEquals(3, rows.adapter!!.itemCount)
            return rows.findViewHolderForAdapterPosition(index)!!.itemView
        }

        // Share with friends: the picture is saved and handed to the system's share sheet.
        row(0).performClick()
        var shared: Intent? = null
        // Drains started activities until one is a chooser, dropping any others. Once shared is
        // set, the elvis operator skips the drain on later polls.
        waitUntil { shared ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.also { shared = it } != null }
        // The chooser wraps the actual share intent, which must carry an EXTRA_STREAM.
        assertTrue(shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.hasExtra(Intent.EXTRA_STREAM))

        // Delete, once confirmed: gone from the server and from the timeline, and the sheet closes.
        row(1).performClick()
        // Delete first shows a confirmation dialog, and nothing is deleted until it is confirmed.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        // The yes button is found by the app's localized general_yes string, not by an id.
        dialog.window!!.decorView.withText(activity.getString(R.string.general_yes))!!.performClick()
        waitUntil { server.uploadedSelfies().none { it["id"] == uploaded["id"] } }
        waitUntil { activity.nav().currentDestination?.id != R.id.selfieActionBottomSheetFragment }
        // The timeline drops the selfie without the test triggering another refresh.
        waitUntil { !onTimeline() }

        // A new selfie: the sheet closes and the camera screen opens.
        row(2).performClick()
        // Only checks that the selfie screen becomes the one shown after the sheet closes.
        ScreenTestSupport.shown<SelfieFragment>(activity)
    }

    /**
     * Signed out and with no picture at first, because the picture property is cleared after each
     * test.
     */
    @Test
    fun cameraScreenRules() {
        val activity = openEvent()
        val selfie = openSelfie(activity)
        // A selfie starts on the front camera, with no confirmation bar before a picture is taken;
        // the switch button toggles to the back camera and back.
        assertTrue(selfie.cameraController.isStarted)
        assertEquals(View.GONE, selfie.binding.toolbar.root.visibility)
        // A selfie starts on the front lens; each tap on nextIcon switches lens.
        assertEquals(LensPosition.Front, selfie.cameraController.lens)
        selfie.binding.nextIcon.performClick()
        waitUntil { selfie.cameraController.lens == LensPosition.Back }
        selfie.binding.nextIcon.performClick()
        waitUntil { selfie.cameraController.lens == LensPosition.Front }

        // Tapping an overlay's name pages to it, selects it and highlights the name.
        val names = selfie.binding.recycler
        // The name strip is laid out by hand so that row 1 has a view holder to click.
        names.measure(0, 0); names.layout(0, 0, 1000, 200)
        // Row 1 is the second overlay's name.
        names.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { selfie.binding.viewPager.currentItem == 1 }
        assertEquals("Race day with time", selfie.viewModel.selectedOverlay?.name)
        assertEquals(1, selfie.previewAdapter.selectedIndex)

        // No picture from the camera: nothing is composed and the camera stays.
        selfie.binding.previousIcon.performClick()
        // Advancing the clock 500 ms, well past the 200 ms loading tail, gives any composition
        // time to finish before the test checks that none happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(selfie.viewModel.image.value)

        // Back from the composed picture returns to the camera; back from the camera leaves.
        cameraPicture()
        takePicture(selfie)
        // The first back press, while the composed picture shows, discards it and restarts the
        // camera instead of leaving the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { selfie.cameraController.isStarted }
        assertNull(selfie.viewModel.image.value)
        assertEquals(View.GONE, selfie.binding.toolbar.root.visibility)
        // The second back press, with the camera running, leaves the selfie destination.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.nav().currentDestination?.id != R.id.selfie }
    }

    @Test
    fun withoutOverlaysThePictureIsSharedAlone() {
        signIn()
        cameraPicture()
        val activity = openEvent(2)
        // Event 2 has no overlays, so openSelfie must wait for a count of 0, and no overlay is
        // selected.
        val selfie = openSelfie(activity, overlays = 0)
        assertNull(selfie.viewModel.selectedOverlay)
        takePicture(selfie)
        val uploaded = server.uploadedSelfies().size
        selfie.binding.toolbar.primaryButton.performClick()
        waitUntil { server.uploadedSelfies().size > uploaded }
        // The upload names event 2, the id taken from the launch link's event_id.
        assertEquals(2L, (server.uploadedSelfies().last()["event_id"] as Number).toLong())
    }
}
