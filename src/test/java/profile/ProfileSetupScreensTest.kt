/*
 * Drives the app's profile screens end to end under Robolectric: each test launches the main
 * activity for event 1 through ScreenTestSupport, switches the bottom navigation to the profile
 * tab and then clicks real views, while the checks read the account and profile back from the
 * server through their repositories. Robolectric only records an activity started for a result and
 * does not run it, so the tests take each recorded intent from the activity's shadow and either
 * build that activity themselves or send a result back with receiveResult. Asynchronous work is
 * awaited with waitUntil. Dialogs and posted clicks take effect only after the main looper is
 * idled.
 */
package profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.EventCardBinding6
import app.databinding.EventPagerBinding
import app.databinding2.ImageFragmentBinding
import app.di2.SportIdKoinContext
import app.extensions.unwrapData
import app.profile.startnumber.ProfileStartNumberViewModel.NavigationState
import app.repository.ProfileRepository
import app.start.ScreenTest
import app.start.ScreenTestSupport
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import app.start.ScreenTestSupport.child
import app.start.ScreenTestSupport.fillRegistration
import app.start.ScreenTestSupport.signIn
import app.start.ScreenTestSupport.waitUntil
import kotlinx.coroutines.runBlocking
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.data.model.ProfileRole
import app.profile.setup.ProfileSetupImageFragment
import app.profile.setup.ProfileSetupRoleFragment
import app.profile.setup.ProfileStartNumberFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.eventapp.EventApplication
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.ImageViewModel
import app.image.uploadImage
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import session.SportIdSession
import nu.veldezo.sportid.register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import sportid.SportIdRepository
import sportid.loginV1
import java.io.File

/**
 * The profile's set-up jobs from the program's start (the launcher opens event 1, then the
 * profile tab), against the stand-in server: the account picture after registering, and linking
 * and unlinking a start number from the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class ProfileSetupScreensTest : ScreenTest() {

    /**
     * Calls dropAccountInstances before every test, so whatever it drops is never carried from one
     * test into the next.
     */
    @Before
    fun freshAccountService() {
        ScreenTestSupport.dropAccountInstances()
    }

    /** The chosen picture is shown by decoding it, which needs Robolectric's native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newAccountUploadsItsPictureAfterRegistering() {
        // The cast fails the test at once if this link opens any activity other than
        // EventMainActivity.
        val main = ScreenTestSupport.launch("https://app.example/?event_id=1") as EventMainActivity
        // Setting the selected item fires the bottom navigation's listener as a tap would, which
        // brings up the profile tab.
        main.dataBinding.bottomNav.selectedItemId = R.id.profile
        // While signed out, the profile fragment hosts the anonymous tour as its child.
        val tour = child<AnonymousProfileFragment>(ScreenTestSupport.shown<ProfileFragment>(main))

        // "Create account" on the tour opens the registration form.
        (tour.binding as EventPagerBinding).backButton.performClick()
        // Reading nextStartedActivityForResult also removes that start from the shadow's queue.
        val forResult = shadowOf(main).nextStartedActivityForResult
        // setup() takes the activity through create, start and resume with the recorded intent, so
        // its views exist before the form is filled.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, forResult.intent).setup().get()
        fillRegistration(register, "Iris", "Bakker", "iris.bakker@example.com", "Tulips2026", 1995, 2, 3)
        // Using peek here leaves any start that registration made in the queue, so the loop below
        // can still take it.
        waitUntil { register.isFinishing || shadowOf(register).peekNextStartedActivityForResult() != null }

        // Signed in: the picture screen for the account comes next.
        var next: Intent? = null
        // Registration may start several activities for a result. The inner loop takes them in
        // order until the image screen's intent turns up. When the queue runs dry it breaks out,
        // returns false and lets waitUntil try again.
        waitUntil {
            while (next == null) {
                val started = shadowOf(register).nextStartedActivityForResult ?: break
                if (started.intent.component?.className == ImageActivity::class.java.name) next = started.intent
            }
            next != null
        }
        // The image screen is built by hand from its recorded intent, for the same reason as the
        // registration screen.
        val image = Robolectric.buildActivity(ImageActivity::class.java, next).setup().get()
        val screen = image.dataBinding as ImageFragmentBinding

        // Uploading with nothing chosen asks where the picture comes from and sends nothing.
        screen.button.performClick()
        // Idling the main looper lets the posted source dialog show before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowDialog.getLatestDialog())
        // account() logs in afresh, so it sees the server's copy, and a null thumbnail there means
        // nothing was uploaded.
        assertNull(account().user.avatar.thumbnail)

        // The gallery hands back a picture; uploading it stores it at the account service.
        val picture = File(image.cacheDir, "me.png").apply {
            // A real 8x8 PNG is written so that decoding it under native graphics succeeds.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // This is the result the crop helper would get from the gallery, delivered under request
        // code 1002, with the file's URI as the data.
        image.cropImageHelper.onActivityResult(1002, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Once the URI is held in the view model, the next click uploads it instead of opening the
        // dialog again.
        assertEquals(Uri.fromFile(picture), image.viewModel.selectedImageUri.value)
        screen.button.performClick()
        // The activity finishes only after the upload; RESULT_OK then tells its caller the picture
        // was stored.
        waitUntil { image.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(image).resultCode)
        assertNotNull(account().user.avatar.thumbnail)
    }

    @Test
    fun startNumberIsUnlinkedAndLinkedFromTheProfile() {
        val main = ScreenTestSupport.launch("https://app.example/?event_id=1") as EventMainActivity
        main.dataBinding.bottomNav.selectedItemId = R.id.profile
        val profile = ScreenTestSupport.shown<ProfileFragment>(main)
        // signIn works through the signed-out child fragment; after it the profile shows the event
        // profile instead, which the next line checks.
        signIn(main, child(profile), "sam.runner@example.com", "Sunrise2024")
        // The fragment is looked up only to confirm it is shown; the result is not used.
        child<EventProfileFragment>(profile)

        // Sam's sheet shows his number 101 and offers to disconnect it.
        profile.viewModel.onConnectStartNumberClick()
        // The button is pressed through the view model. The sheet attaches later as a child of
        // some fragment, so sheet() polls for it.
        val sheet = sheet(main)
        val views = sheet.binding as EventCardBinding6
        // The sheet fills its input from the server, so the text is polled until it reads 101.
        waitUntil { views.startNumberLayout.input.text.toString() == "101" }
        assertEquals(View.VISIBLE, views.disconnectButton.visibility)

        // Disconnecting asks first; "yes" unlinks the number at the server.
        views.disconnectButton.performClick()
        // Idling lets the confirmation dialog appear.
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog has a window of its own, so its "yes" button is found by its text in that
        // window's view tree.
        click(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.general_yes))
        // serverProfile() reads fresh on each call, so polling it waits for the unlink to reach
        // the server.
        waitUntil { serverProfile().eventSettings!!.startNumber == null }

        // A number nobody holds yet (102) is linked to its participant.
        views.startNumberLayout.input.setText("102")
        // On this sheet, favoriteButton is the button that submits the typed number.
        views.favoriteButton.performClick()
        // The status text is checked only after the view model reports Linked, since it changes
        // only then.
        waitUntil { sheet.viewModel.navigationStateLive.value is NavigationState.Linked }
        assertEquals(main.getString(R.string.profile_setup_start_number_connected_title), views.statusText.text.toString())
        // The profile is read from the server again, to confirm that the link was stored and not
        // just shown.
        waitUntil { serverProfile().eventSettings!!.startNumber == "102" }
    }

    /** Noah's profile has no settings for event 1 and no picture yet: signing in opens the set-up wizard. */
    @Test
    fun signingInWithoutAnEventRoleRunsTheSetUpToItsEnd() {
        val main = ScreenTestSupport.launch("https://app.example/?event_id=1") as EventMainActivity
        main.dataBinding.bottomNav.selectedItemId = R.id.profile
        val profile = ScreenTestSupport.shown<ProfileFragment>(main)
        // This account's profile has no settings for event 1, so after sign-in the app goes to the
        // set-up fragment rather than the event profile.
        signIn(main, child(profile), "new.user@example.com", "Welcome123")
        val setup = ScreenTestSupport.shown<ProfileSetupFragment>(main)

        // Role first: "participant" is sent, and the next page follows.
        val role = child<ProfileSetupRoleFragment>(setup)
        // The page title is numbered, so this check pins the role page as step 1.
        assertTrue(role.dataBinding.textView.text.startsWith("1. "))
        // Tapping supporter and then participant checks that the toggles switch over; the server
        // later holding PARTICIPANT shows that the last tap wins.
        role.dataBinding.toggleContainer.supporterToggle.performClick()
        role.dataBinding.toggleContainer.participantToggle.performClick()
        // The role page's button reads "next", because more pages follow it.
        assertEquals(main.getString(R.string.general_next), role.dataBinding.button.text.toString())
        role.dataBinding.button.performClick()
        // Both the server update and the page change happen asynchronously, so each is awaited on
        // its own.
        waitUntil { serverProfile().eventSettings?.role == ProfileRole.PARTICIPANT }
        // Pager items count from 0, so item 1 is the second page.
        waitUntil { setup.dataBinding.viewPager.currentItem == 1 }

        // Noah has no picture: its page comes next and asks for one; a cropped one from the gallery is uploaded.
        val picture = child<ProfileSetupImageFragment>(setup)
        // The picture page is looked up first, so its binding can be used after the upload. It
        // opened its source dialog by itself, and choosing the gallery starts a pick for a result.
        click(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.choose_from_gallery))
        val png = File(main.cacheDir, "noah.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Answering the pick with the PNG's URI makes the page start the cropper next; the
        // following lines check that.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        val crop = shadowOf(main).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        // A crop result whose original and cropped URIs both point at the PNG. The remaining
        // arguments carry empty values.
        val cropped = CropImage.ActivityResult(Uri.fromFile(png), Uri.fromFile(png), null, floatArrayOf(), Rect(), 0, Rect(), 1)
        // The result travels in the extra under which the cropper hands back its outcome, as a
        // finished crop would.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
        // The upload has finished once the server profile carries an avatar URL.
        waitUntil { serverProfile().avatarUrl != null }
        // With a picture set, the page no longer asks for one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // With a picture, "choose another photo" is the button that goes on (as the page's binding wires it).
        picture.binding.secondaryButton.performClick()
        waitUntil { setup.dataBinding.viewPager.currentItem == 2 }

        // Start number 106 (a runner still on the course) is linked to its participant; "finish" ends the set-up.
        val number = child<ProfileStartNumberFragment>(setup)
        // Once the number is linked, the button text changes to "finish". The wait below therefore
        // holds until the server has answered.
        number.dataBinding.startNumberLayout.input.setText("106")
        number.dataBinding.nextButton.performClick()
        waitUntil { number.dataBinding.nextButton.text.toString() == main.getString(R.string.general_finish) }
        assertEquals(main.getString(R.string.profile_setup_start_number_connected_title), number.dataBinding.title.text.toString())
        assertEquals("106", serverProfile().eventSettings!!.startNumber)
        // With the number linked, the same button now ends the set-up rather than linking again.
        number.dataBinding.nextButton.performClick()
        // The set-up closes back to the profile (which may offer its newsletter next).
        waitUntil { runCatching { main.navController.getBackStackEntry(R.id.profileSetup) }.isFailure }
        // This lookup would also throw, so returning at all proves the profile is still below.
        assertNotNull(main.navController.getBackStackEntry(R.id.profile))
    }

    @Test
    fun locationPictureGoesOnlyToAKnownLocationAndConfirmingFirstDropsTheChoice() {
        // The account repository comes straight from the Koin context; no screen is involved.
        val repository = SportIdKoinContext.koinApplication!!.koin.get<SportIdRepository>()
        // The token from a direct login is put in the session, so the upload calls that follow are
        // made as that user.
        SportIdSession.authToken = runBlocking { repository.loginV1("sam.runner@example.com", "Sunrise2024") }.apiToken
        // With type LOCATION, typeId says which location the picture is for.
        val vm = ImageViewModel(repository).apply { type = ImageViewModel.Type.LOCATION }
        // Any bytes serve as the picture here: 0, 1, … 31.
        val picture = ByteArray(32) { it.toByte() }

        // An unknown location: the failure is reported and the screen stays.
        vm.typeId = 99
        // uploadImage suspends, so it is launched in the view model's own scope, as the screen
        // would launch it.
        vm.viewModelScope.launch { uploadImage(vm, picture) }
        waitUntil { vm.errorResIdLive.value != null }
        assertEquals(R.string.upload_image_error_failure, vm.errorResIdLive.value)
        // The failed upload never marked processing, so the value is still unset.
        assertNull(vm.isProcessingLive.value)

        // The start village takes the picture.
        vm.typeId = 1
        vm.viewModelScope.launch { uploadImage(vm, picture) }
        // Success shows as processing turning true. The test does not wait for it to end.
        waitUntil { vm.isProcessingLive.value == true }

        // Confirming with a picture chosen drops it; with none, the screen closes.
        vm.selectedImageUri.value = Uri.parse("file:///picture.png")
        // The first confirm, with a URI set, only clears the choice and leaves shouldFinish unset.
        vm.onConfirmPressed()
        assertNull(vm.selectedImageUri.value)
        assertNull(vm.shouldFinish.value)
        // The second confirm, with nothing chosen, finishes the screen.
        vm.onConfirmPressed()
        assertEquals(true, vm.shouldFinish.value)
    }

    private fun sheet(main: EventMainActivity): ProfileStartNumberBottomSheetFragment {
        var found: ProfileStartNumberBottomSheetFragment? = null
        waitUntil {
            // Only one level is searched, the children of each top-level fragment, where the sheet
            // is attached. A sheet whose view is not yet created is skipped, so its binding is
            // ready.
            found = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ProfileStartNumberBottomSheetFragment>().firstOrNull { it.view != null }
            found != null
        }
        // waitUntil returns only once found is set, so the !! holds.
        return found!!
    }

    /** Clicks the view under [root] that shows [text]. */
    private fun click(root: View, text: String) {
        // Depth-first search in child order: if two views show the same text, the earlier one is
        // clicked.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // If no view shows the text, the !! fails the test. Idling afterwards lets the click's
        // effects run.
        find(root)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Logs in again on each call, so the account it returns reflects the server's current state.
     */
    private fun account() = runBlocking {
        SportIdKoinContext.koinApplication!!.koin.get<SportIdRepository>().loginV1("iris.bakker@example.com", "Tulips2026")
    }

    /**
     * Blocks on a fresh retrieve every time, so calling it inside waitUntil sees changes on the
     * server. A null from unwrapData fails the test at the !!.
     */
    private fun serverProfile() = runBlocking { GlobalContext.get().get<ProfileRepository>().retrieve().unwrapData()!! }
}
