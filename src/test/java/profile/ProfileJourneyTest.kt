/*
 * Runs the profile tab end to end inside EventApplication. Each test launches the app from a deep
 * link into event 1, selects the profile tab in the bottom navigation and finds the child fragment
 * the tab currently shows. Signing in goes through ScreenTestSupport with the tour fragment, after
 * which the tab swaps to the event profile, whose views are polled with waitUntil until the
 * server's data is bound. The account-service instances are dropped before each test, so every
 * test builds them afresh.
 */
package profile

import app.preferences.PreferenceStore
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.child
import app.start.ScreenTestSupport.signIn
import app.start.ScreenTestSupport.waitUntil
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.tour.TourItem
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.databinding.EventDetailBinding8
import app.databinding.EventPagerBinding
import app.databinding.QrShareBinding
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment

/**
 * The profile tab from the program's start: the launcher opens event 1, the profile tab shows the
 * tour while nobody is signed in, and after signing in as Sam (a participant of event 1, start
 * number 101) the event's profile with the server's data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class ProfileJourneyTest : ScreenTest() {
    /** Launcher -> event 1 -> the profile tab. */
    private fun profileTab(): Pair<EventMainActivity, ProfileFragment> {
        // The query parameter event_id=1 picks the event. The result is cast, so a link that lands
        // on another activity fails here.
        val main = ScreenTestSupport.launch("https://app.example/?event_id=1") as EventMainActivity
        // Setting selectedItemId switches tabs as a tap would.
        main.dataBinding.bottomNav.selectedItemId = R.id.profile
        // shown waits for the ProfileFragment to be displayed before returning it with the
        // activity.
        return main to ScreenTestSupport.shown(main)
    }

    @Before
    fun freshAccountService() {
        ScreenTestSupport.dropAccountInstances()
    }

    @Test
    fun profileTabShowsTheTourThenTheEventProfileAfterSigningIn() {
        val (main, profile) = profileTab()

        val tour = child<AnonymousProfileFragment>(profile)
        // While signed out the tour's pager holds one page per TourItem value.
        assertEquals(TourItem.values().size, (tour.binding as EventPagerBinding).pager.adapter!!.itemCount)

        // After signing in, the tab replaces the tour with the event profile, which child then
        // finds.
        signIn(main, tour, "sam.runner@example.com", "Sunrise2024")
        val eventProfile = child<EventProfileFragment>(profile)
        val binding = eventProfile.binding as EventDetailBinding8
        // footerText holds the start number once the server's profile has been bound, so waiting
        // for 101 waits for that fetch.
        waitUntil { binding.footerText.text.toString() == "101" }
        // Signing in must leave navigation on the profile destination rather than push another
        // screen.
        assertEquals(R.id.profile, main.navController.currentDestination?.id)
    }

    /** "create account" on the tour with an address the account service must validate shows where to validate it. */
    @Test
    fun registeringFromTheProfileAsksToValidateTheEmail() {
        val (main, profile) = profileTab()
        val tour = child<AnonymousProfileFragment>(profile)
        (tour.binding as EventPagerBinding).backButton.performClick()
        // The click on the tour's backButton starts registration, which registerForValidation
        // carries through to the validation screen for this address.
        ScreenTestSupport.registerForValidation(main, "lena.vos@example.net")
    }

    @Test
    fun qrSheetShowsTheParticipantsCodeOnTransparentLightModules() {
        val (main, profile) = profileTab()
        signIn(main, child<AnonymousProfileFragment>(profile), "sam.runner@example.com", "Sunrise2024")
        val binding = child<EventProfileFragment>(profile).binding as EventDetailBinding8
        // The QR button only becomes visible once the signed-in profile has loaded.
        waitUntil { binding.qrButton.isShown }
        binding.qrButton.performClick()

        // The sheet tints the code with the event colour: only the dark modules may take it.
        val image = (ScreenTestSupport.shown<ProfileQrBottomSheetFragment>(main).binding as QrShareBinding).qrImage
        waitUntil { image.drawable != null }
        val code = (image.drawable as BitmapDrawable).bitmap
        // Samples the alpha of every pixel along the middle row. Opaque dark modules on
        // transparent light ones give exactly {0, 255}, so a tinted or opaque background, or
        // partial alpha, fails the assertion.
        val alphas = (0 until code.width).map { Color.alpha(code.getPixel(it, code.height / 2)) }.toSet()
        assertEquals(setOf(0, 255), alphas)
    }

    @Test
    fun newsletterIsOfferedOncePerEventToASignedInProfileWithoutIt() {
        val (main, profile) = profileTab()

        // Carla has the newsletter of event 1 off: the sheet offers it, and the event is remembered.
        signIn(main, child<AnonymousProfileFragment>(profile), "carla.jensen@example.com", "HarbourLights9")
        // The newsletter sheet opens by itself after sign-in, so the test waits for that
        // destination instead of clicking anything.
        waitUntil { main.navController.currentDestination?.id == R.id.newsletterBottomSheetFragment }
        // The asked list holds event ids; 1 is the event that profileTab opened.
        assertEquals(listOf(1L), PreferenceStore.getNewsletterAsked())

        // Leaving the tab and coming back shows the profile again without offering it twice.
        main.navController.popBackStack()
        // With the sheet popped, switching to the timeline and back rebuilds the profile tab.
        // Because event 1 is already in the asked list, the sheet must not open again.
        main.dataBinding.bottomNav.selectedItemId = R.id.timeline
        main.dataBinding.bottomNav.selectedItemId = R.id.profile
        child<EventProfileFragment>(ScreenTestSupport.shown<ProfileFragment>(main))
        // Navigation stays on the profile destination, which shows the sheet was not pushed a
        // second time.
        assertEquals(R.id.profile, main.navController.currentDestination?.id)
    }
}
