/*
 * Opens single profile screens in isolation. GraphHost inflates the event's navigation graph, adds
 * a plain Fragment as its start destination and lifts the start-number sheet out of the set-up
 * subgraph; open then navigates from there to the destination under test. Account screens
 * (sign-in, password reset, registration, password change) are built directly as activities with
 * Robolectric instead. The server runs once per class. Before each test the account-service
 * singletons are dropped and the device identifier and current event are set, and
 * ScreenTestSupport.reset runs after each. Results are checked on views polled with waitUntil, or
 * by asking the repositories and account service what they now hold.
 */
package profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import app.repository.ParticipantsRepository
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.BarcodeResult
import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import qr.QrCodeGenerator
import scanqr.ScanResultListener
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.extensions.unwrapData
import app.navigation.actions.EmailValidationAction
import app.repository.EventRepository
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.fillRegistration
import app.start.ScreenTestSupport.waitUntil
import app.repository.ProfileRepository
import app.theme.EventColors
import kotlinx.coroutines.runBlocking
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.start_number_info.StartNumberInfoBottomSheetFragment
import nu.veldezo.eventapp.EventApplication
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.password.ChangePasswordActivity
import nu.veldezo.sportid.password.ForgotPasswordActivity
import app.databinding2.InputFormBindingImpl
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import network.sportIdApiCall
import app.databinding.EventButtonRowBinding
import app.databinding.LinearTextBinding
import app.databinding.NewsletterBinding
import app.databinding.ProgressItemBinding
import app.di2.SportIdKoinContext
import org.junit.After
import org.koin.core.annotation.KoinInternalApi
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SportIdSession
import auth.RegisterActivityIntents
import app.databinding2.RegisterFragmentBinding
import nu.veldezo.sportid.register.RegisterActivity
import sportid.SportIdRepository
import sportid.loginV1

/**
 * The profile sheets and screens as the event's navigation graph opens them, against the stand-in
 * server, for the device profile "Pat" (a supporter at event 1). The event's main activity cannot
 * start until its start destination (the timeline) is in the build, so a host with the same graph
 * stands in for it, with a plain page where the profile tab would be.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class ProfileScreensTest {

    /** The event's navigation graph in a host of its own, started at a plain page. */
    class GraphHost : AppCompatActivity() {
        /**
         * Assigned in onCreate, so it can only be read after the activity has been created, which
         * open ensures through setup().
         */
        lateinit var navController: NavController

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is applied before super.onCreate so views inflated for the graph's
            // fragments resolve the event theme's attributes.
            setTheme(R.style.EventTheme)
            super.onCreate(savedInstanceState)
            val host = NavHostFragment()
            // commitNow attaches the NavHostFragment synchronously, so its navController exists on
            // the next line. Making it the primary navigation fragment is also what shown relies
            // on to find it.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host).commitNow()
            navController = host.navController
            val graph = navController.navInflater.inflate(R.navigation.main_nav_graph)
            // A plain Fragment destination made by the fragment navigator serves as the start
            // page. Tests compare currentDestination with HOME to see that a sheet or screen has
            // closed.
            val home = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            home.id = HOME
            home.setClassName(Fragment::class.java.name)
            graph.addDestination(home)
            // The set-up wizard, which holds the start-number sheet, is not in the build yet.
            val setup = graph.findNode(R.id.profileSetup) as NavGraph
            // addDestination refuses a node that still has a parent, so the sheet is removed from
            // the set-up graph first. Its id can then be navigated to directly from the start
            // page.
            val info = setup.findNode(R.id.startNumberInfoBottomSheetFragment)!!
            setup.remove(info)
            graph.addDestination(info)
            // The start destination is changed before the graph is assigned, because assigning the
            // graph navigates to its start at once.
            graph.setStartDestination(HOME)
            navController.graph = graph
        }
    }

    companion object {
        /**
         * Id given to the plain start destination created in GraphHost.
         */
        const val HOME = 0x7f7f0001

        @BeforeClass
        @JvmStatic
        fun startServer() = ScreenTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = ScreenTestSupport.stopServer()
    }

    /**
     * Resolved on each access, so it always comes from whichever Koin container the application
     * holds at that moment.
     */
    private val profiles get() = GlobalContext.get().get<ProfileRepository>()

    /**
     * The account service's container is built from module objects that keep their singletons; an
     * earlier test's instances (with that test's server address) are dropped so this test's are made.
     */
    @OptIn(KoinInternalApi::class)
    @Before
    fun freshAccountService() {
        // Clears the cache of every instance factory in the account service's Koin registry, so
        // the next get builds new objects from the modules.
        SportIdKoinContext.koinApplication!!.koin.instanceRegistry.instances.values.forEach { it.dropAll() }
    }

    @Before
    fun deviceProfileAtEventOne() {
        // Stored before anything is fetched, so requests made by the screens identify this device.
        SportIdSession.shouldBackupPreferences.edit().putString("unique_identifier", "demo-device-1").commit()
        // Fetched synchronously up front, so every screen that reads EventColors.currentEvent sees
        // event 1 from its first frame.
        EventColors.currentEvent = runBlocking { GlobalContext.get().get<EventRepository>().retrieve(1).unwrapData() }
    }

    @After
    fun stopApplication() = ScreenTestSupport.reset()

    @Test
    fun newsletterSheetSubscribesAtTheServerAndCloses() {
        // An integer destination id selects the first open overload, which navigates by id.
        val host = open(R.id.newsletterBottomSheetFragment)
        val sheet = shown<NewsletterBottomSheetFragment>(host)
        (sheet.binding as NewsletterBinding).primaryButton.performClick()

        // Pressing the primary button must close the sheet back to HOME before the flag is read
        // from the server.
        waitUntil { host.navController.currentDestination?.id == HOME }
        assertTrue(serverProfile().eventSettings!!.newsletter)
    }

    @Test
    fun emailValidationNamesTheAddressAndItsButtonGoesBack() {
        // EmailValidationAction is a NavDirections that carries the address as an argument, so the
        // second open overload is used.
        val host = open(EmailValidationAction("pat@example.com"))
        val screen = shown<EmailValidationFragment>(host)
        // Polled, since the address is bound to the title after the screen appears.
        waitUntil { (screen.binding as EventButtonRowBinding).titleView.text.contains("pat@example.com") }

        (screen.binding as EventButtonRowBinding).actionButton.performClick()
        // The screen's action button pops back to HOME.
        waitUntil { host.navController.currentDestination?.id == HOME }
    }

    @Test
    fun startNumberInfoSheetExplainsTheStartNumber() {
        val host = open(R.id.startNumberInfoBottomSheetFragment)
        val sheet = shown<StartNumberInfoBottomSheetFragment>(host)
        val label = (sheet.binding as LinearTextBinding).label
        // Only checked for being non-empty, since the wording comes from resources.
        assertTrue(label.text.isNotEmpty())
    }

    @Test
    fun qrSheetShowsTheSignedInProfileWithoutCodeForASupporter() {
        // The profile the app stores after fetching it; Pat has no participant, so no code.
        serverProfile()
        val host = open(R.id.profileQrBottomSheetFragment)
        val sheet = shown<ProfileQrBottomSheetFragment>(host)
        val binding = sheet.binding as ProgressItemBinding
        // Waits until the fetched profile's name is bound; the title then holds the initials of
        // that name.
        waitUntil { binding.subtitleView.text == "Pat Supporter" }
        assertEquals("PS", binding.titleView.text.toString())
        // The content layout is visible even though this profile has no participant code.
        assertTrue(binding.contentLayout.visibility == android.view.View.VISIBLE)
    }

    @Test
    fun scanningAParticipantsCodeFromTheQrSheetFollowsThem() {
        serverProfile()
        // Granted up front so the scanner opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = open(R.id.profileQrBottomSheetFragment)
        (shown<ProfileQrBottomSheetFragment>(host).binding as ProgressItemBinding).actionButton.performClick()
        // Pressing the sheet's action button opens the scanner in the same nav host.
        val scanner = shown<ScanQrFragment>(host)

        // The camera is a device: the picture it would see is Carla's code, decoded for real.
        val moshi = GlobalContext.get().get<Moshi>()
        // Builds the payload a participant's code carries: the ProfileQr as JSON, Base64-encoded
        // without line breaks, then rendered at size 300.
        val json = moshi.adapter(ProfileQr::class.java).toJson(ProfileQr(1003, "4321"))
        val picture = QrCodeGenerator().generate(Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP), 300)
        val pixels = IntArray(picture.width * picture.height)
        picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
        val shown = pixels.map { if (Color.alpha(it) == 0) Color.WHITE else it }.toIntArray() // on the sheet's white ground
        // Decoding the rendered picture, rather than passing the text in directly, checks that the
        // image really holds the payload.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(picture.width, picture.height, shown))))
        // The decoded Result is wrapped in a BarcodeResult with no source image and handed to the
        // listener the scanner uses for camera results.
        ScanResultListener(scanner).barcodeResult(BarcodeResult(decoded, null))

        // The scanner closes; the sheet went when the scanner opened, so the profile page shows.
        waitUntil { host.navController.currentDestination?.id == HOME }
        // A fresh fetch of the following list shows the follow was stored at the server.
        val following = runBlocking { GlobalContext.get().get<ParticipantsRepository>().retrieveFollowing().unwrapData()!! }
        assertTrue(following.participants.any { it.participantId == 1003L })
    }

    @Test
    fun signInChecksTheFormThenLogsInAtTheAccountService() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra("extra_custom_primary", Color.RED)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        val form = login.dataBinding
        // Enters both values, presses cancelButton (the control these tests submit this form with)
        // and idles the main looper so validation has run before the assertions.
        fun submit(email: String, password: String) {
            form.nameInput.editText.setText(email)
            form.emailInput.editText.setText(password)
            form.cancelButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Not an address: the form says so and nothing is sent.
        submit("sam", "Sunrise2024")
        // An address without a domain is rejected on nameError before any request is made.
        assertEquals(R.string.register_email_error_invalid, login.viewModel.nameError.value)

        // A wrong password is refused by the service: no token, the form stays.
        submit("sam.runner@example.com", "wrong")
        // loading returning to false marks the end of the request; only then is the missing token
        // meaningful.
        waitUntil { login.viewModel.loading.value == false }
        assertNull(SportIdSession.defaultPreferences.getString("token", null))
        assertFalse(login.isFinishing)

        submit("sam.runner@example.com", "Sunrise2024")
        // A successful login finishes the activity with RESULT_OK and leaves a token in the
        // session's preferences.
        waitUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(SportIdSession.defaultPreferences.getString("token", null) != null)
    }

    @Test
    fun forgottenPasswordIsRequestedFromTheSignInForm() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // On this form submitButton opens the forgot-password screen instead of logging in.
        login.dataBinding.submitButton.performClick()
        // nextStartedActivity removes the started intent from the queue. It is reused below to
        // build the next activity, so any extras carry over.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(ForgotPasswordActivity::class.java.name, next.component!!.className)

        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, next).setup().get()
        forgot.dataBinding.firstInput.editText.setText("sam.runner@example.com")
        forgot.dataBinding.submitButton.performClick()
        // The reset request finishes the screen once it succeeds, and the view model records that
        // success.
        waitUntil { forgot.isFinishing }
        assertEquals(true, forgot.viewModel.resetPasswordSuccess.value)
    }

    @Test
    fun newUserRegistersAtTheAccountService() {
        // The intent the profile tab's "create account" builds.
        val tab = Robolectric.buildActivity(Activity::class.java).get()
        // tab is only created, never set up, because it just supplies a Context for building the
        // intent.
        val intent = RegisterActivityIntents.createIntent(tab, Color.RED, true, null)
        val register = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val form = register.dataBinding as RegisterFragmentBinding

        // Nothing filled in: each field says what it misses and nothing is sent.
        form.submitButton.performClick()
        // Idling lets the validation run before the error fields are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.string.register_first_name_error_required, register.viewModel.firstNameError.value)
        // The missing-password error is expected on phoneError.
        assertEquals(R.string.register_password_error_required, register.viewModel.phoneError.value)
        assertEquals(R.string.register_terms_and_conditions_error_required, register.viewModel.termsError.value)

        // Fills every field and submits the form. The date parts are passed as year, month and
        // day.
        fillRegistration(register, "Noor", "Visser", "noor.visser@example.com", "Canals2025", 1992, 6, 14)
        // The date is kept as two-digit day, two-digit month and year; the expected month, 07, is
        // one above the 6 passed in.
        assertEquals("14-07-1992", register.viewModel.dateOfBirth.value)

        // Signed in at once: the account's picture is asked for next, then the screen closes.
        waitUntil { shadowOf(register).peekNextStartedActivityForResult() != null }
        val image = shadowOf(register).nextStartedActivityForResult
        assertEquals("nu.veldezo.sportid.image.ImageActivity", image.intent.component!!.className)
        assertTrue(SportIdSession.isLoggedIn())
        // Logging in again with the same credentials shows the account exists at the service, not
        // only in the local session.
        val user = runBlocking { SportIdKoinContext.koinApplication!!.koin.get<SportIdRepository>().loginV1("noor.visser@example.com", "Canals2025") }
        assertTrue(user.apiToken != null)
        // Returning RESULT_OK from the image screen makes the register screen finish with
        // RESULT_OK as well.
        shadowOf(register).receiveResult(image.intent, Activity.RESULT_OK, Intent())
        assertTrue(register.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
    }

    @Test
    fun changePasswordChecksTheFormThenChangesItAtTheAccountService() {
        val repository = SportIdKoinContext.koinApplication!!.koin.get<SportIdRepository>()
        // A token from a real login is put in the session before the screen starts, so the change
        // applies to that account.
        SportIdSession.authToken = runBlocking { repository.loginV1("carla.jensen@example.com", "HarbourLights9") }.apiToken
        // The intent a caller of the account module starts it with, for its result.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity::class.java)
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java, intent).setup().get()
        val form = screen.dataBinding
        // Enters the current and new passwords, clicks mboundView4 on the generated binding and
        // idles the main looper.
        fun submit(current: String, new: String) {
            form.firstInput.editText.setText(current)
            form.secondInput.editText.setText(new)
            (form as InputFormBindingImpl).mboundView4.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // An empty, then a short new password: the form says so and nothing is sent.
        submit("HarbourLights9", "")
        // Errors are read from the new-password field's own errorTextView and compared with the
        // resolved resource strings.
        assertEquals(screen.getString(R.string.change_password_new_error_required), form.secondInput.dataBinding.errorTextView.text)
        submit("HarbourLights9", "Fjord")
        // Fjord has five characters and gets the minimum-length message instead of the required
        // one.
        assertEquals(screen.getString(R.string.change_password_new_error_min_6_chars), form.secondInput.dataBinding.errorTextView.text)
        assertNull(screen.viewModel.hasError.value)

        // A wrong current password: the service's error shows and the screen stays.
        submit("Harbour", "Fjords2026")
        // Searches every TextView in the window, because the service's message is not read from a
        // known binding field.
        waitUntil { screen.window.decorView.textViews().any { it.text == "The current password is incorrect." } }
        assertFalse(screen.isFinishing)

        submit("HarbourLights9", "Fjords2026")
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The success message travels back to the caller as an extra on the result intent.
        assertEquals(screen.getString(R.string.change_password_success), shadowOf(screen).resultIntent.getStringExtra("extra_success_message"))
        // sportIdApiCall wraps each login so a refusal yields null data instead of throwing. After
        // the change only the new password logs in.
        assertTrue(runBlocking { sportIdApiCall { repository.loginV1("carla.jensen@example.com", "Fjords2026") } }.data != null)
        assertNull(runBlocking { sportIdApiCall { repository.loginV1("carla.jensen@example.com", "HarbourLights9") } }.data)
    }

    /**
     * Recurses only into ViewGroups; a leaf that is not a TextView adds nothing.
     */
    private fun View.textViews(): List<TextView> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).textViews() } else listOfNotNull(this as? TextView)

    private fun open(destination: Int) = open { navigate(destination) }

    private fun open(directions: NavDirections) = open { navigate(directions) }

    /**
     * Builds and sets up a fresh GraphHost, runs the navigation on its controller and idles the
     * main looper, so the destination's fragment is added before the host is returned.
     */
    private fun open(go: NavController.() -> Unit): GraphHost {
        val host = Robolectric.buildActivity(GraphHost::class.java).setup().get()
        host.navController.go()
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    /**
     * Polls the nav host's child fragments until one of type F has a view, which skips fragments
     * still being created. F is reified so filterIsInstance can test the type at run time.
     */
    private inline fun <reified F : Fragment> shown(host: GraphHost): F {
        val navHost = host.supportFragmentManager.primaryNavigationFragment!!
        var found: F? = null
        waitUntil {
            found = navHost.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    /**
     * Fetches this device's profile from the server, then stores the device identifier again for
     * the requests that follow.
     */
    private fun serverProfile() = runBlocking { profiles.retrieve().unwrapData()!! }.also {
        SportIdSession.shouldBackupPreferences.edit().putString("unique_identifier", "demo-device-1").commit()
    }
}
