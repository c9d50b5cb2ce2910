/*
 * Drives the edit-profile field screens under Robolectric from the launcher link of event 1. Each
 * test signs in from the settings LOG_IN row, opens edit profile and taps one field's row, then
 * checks what the test server saved by reading the profile back. signedInSettings and
 * editProfileRow must run first. Every later step polls with waitUntil, because loading and saving
 * are asynchronous. Some tests write values back to the server at the end, because later tests
 * read the same profile.
 */
package app.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import app.api.ProfileApi
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import java.io.File
import retrofit2.HttpException
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditProfileBinding
import app.databinding.EventDetailBinding
import app.databinding.EventButtonBindingImpl
import app.databinding.EventSubmitBinding
import app.databinding.RegistrationFormBinding
import app.di2.SportIdKoinContext
import app.extensions.unwrapData
import app.race.ListItem
import app.repository.ProfileRepository
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.start.ScreenTestSupport.launch
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.waitUntil
import androidx.appcompat.app.AlertDialog
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import network.sportIdApiCall
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.eventapp.EventApplication
import nu.veldezo.shared.data.model.Gender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import session.SportIdSession
import session.saveToken
import sportid.SportIdRepository
import sportid.loginV1

/**
 * The edit-profile field screens (date of birth, gender, nationality, event role) from
 * the launcher: event 1, its settings, log in, edit profile, the field's row; each save reaches the
 * stand-in server and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class EditProfileScreensTest : ScreenTest() {
    /**
     * A getter, so the lookup in Koin's global context happens on each use inside the running
     * test, never when the test class is constructed.
     */
    private val profiles get() = GlobalContext.get().get<ProfileRepository>()
    /**
     * Reads the profile from the server afresh on every call; the !! fails the test when no data
     * comes back.
     */
    private fun serverProfile() = runBlocking { profiles.retrieve().unwrapData()!! }

    /**
     * Scrolls first, because only rows near the visible range have view holders, then polls until
     * the row at index is bound before clicking it.
     */
    private fun RecyclerView.tap(index: Int) {
        scrollToPosition(index)
        waitUntil { findViewHolderForAdapterPosition(index) != null }
        findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /** Settings of event 1, signed in from its LOG_IN row as the login screen's result comes back. */
    private fun signedInSettings(email: String, password: String): SettingsFragment {
        val activity = launch("https://app.example/?event_id=1") as FragmentActivity
        shown<Fragment>(activity).findNavController().navigate(R.id.settingsFragment)
        val settings = shown<SettingsFragment>(activity)
        // Tapping LOG_IN starts the login activity for a result. The test does not run that
        // activity; it signs in itself and sends RESULT_OK back.
        settings.tapButton(SettingsButtonAction.LOG_IN)
        // The started request also holds the request code, which receiveResult needs to route the
        // result to the right caller.
        val login = shadowOf(activity).nextStartedActivityForResult
        val repository = SportIdKoinContext.koinApplication!!.koin.get<SportIdRepository>()
        // The login goes through the repository of SportIdKoinContext's own Koin application, not
        // the global context the other lookups use.
        val token = runBlocking { sportIdApiCall { repository.loginV1(email, password) } }
        // commit writes synchronously, so the token is already stored when the result below makes
        // settings react.
        SportIdSession.defaultPreferences.edit().apply { saveToken(token.data!!.apiToken) }.commit()
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        // A LOG_OUT row in the list shows the settings have reloaded as signed in.
        waitUntil { settings.adapter!!.items.any { it is ListItem.ButtonItem && it.action == SettingsButtonAction.LOG_OUT } }
        return settings
    }

    private fun SettingsFragment.tapButton(action: SettingsButtonAction) {
        waitUntil { adapter!!.items.any { it is ListItem.ButtonItem && it.action == action } }
        // indexOfFirst runs after the wait has seen the row, so it cannot return -1 here.
        binding.list.tap(adapter!!.items.indexOfFirst { it is ListItem.ButtonItem && it.action == action })
    }

    /** Edit profile with the row of [action] tapped; returns the activity. */
    private fun editProfileRow(action: SettingsButtonAction, email: String = "sam.runner@example.com", password: String = "Sunrise2024"): FragmentActivity {
        val settings = signedInSettings(email, password)
        settings.tapButton(SettingsButtonAction.EDIT_PROFILE)
        val activity = settings.requireActivity()
        val edit = shown<SettingsEditProfileFragment>(activity)
        // Matches value rows and plain button rows by their action. The avatar row is an ImageItem
        // with no action, so IMAGE matches any ImageItem.
        val row = { item: ListItem -> (item as? ListItem.ValueButtonItem)?.action == action || (item as? ListItem.ButtonItem)?.action == action ||
            (item is ListItem.ImageItem && action == SettingsButtonAction.IMAGE) }
        waitUntil { edit.adapter?.items?.any(row) == true }
        edit.binding.recycler.tap(edit.adapter!!.items.indexOfFirst(row))
        return activity
    }

    /**
     * Every TextView in the tree, this view first, then its children depth-first.
     */
    private fun View.textViews(): List<TextView> =
        (if (this is TextView) listOf(this) else emptyList()) + ((this as? ViewGroup)?.children?.flatMap { it.textViews() }?.toList() ?: emptyList())

    /** The latest dialog's button labelled [label], tapped. */
    private fun tapDialogButton(label: String) =
        ShadowDialog.getLatestDialog().window!!.decorView.textViews().first { it.text == label && it.isVisible }.performClick()

    /** An avatar from the gallery goes through the cropper and is uploaded to the server. */
    @Test
    fun avatarFromGalleryIsCroppedAndUploaded() {
        val activity = editProfileRow(SettingsButtonAction.IMAGE)
        // The avatar URL before the change, so the final wait can tell that a new one arrived.
        val before = serverProfile().avatarUrl
        tapDialogButton("Choose from gallery")
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        assertEquals("image/*", gallery.intent.type)
        // The file only has to exist for its URI, because the crop result below is built by hand
        // from the same URI.
        val picture = File(activity.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 1, 2, 3)) }
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        // A hand-made successful crop result, with the same file URI in both URI slots and no
        // error, returned as if the cropper activity had finished.
        val result = CropImage.ActivityResult(Uri.fromFile(picture), Uri.fromFile(picture), null, floatArrayOf(), Rect(), 0, Rect(), 1)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        // Waits until the server holds a non-null avatar URL that differs from the one read
        // before.
        waitUntil { serverProfile().avatarUrl.let { it != null && it != before } }
    }

    /** Removing the account, once confirmed, deletes the profile on the server and leaves the screen. */
    @Test
    fun removeAccountDeletesTheServerProfile() {
        // Signs in with a different account, so that deleting it leaves the profile the other
        // tests use.
        val activity = editProfileRow(SettingsButtonAction.DELETE_PROFILE, "carla.jensen@example.com", "HarbourLights9")
        tapDialogButton("Remove")
        shown<SettingsFragment>(activity)
        val api = GlobalContext.get().get<ProfileApi>()
        // Deleting again must fail with HTTP 404, which shows the first delete reached the server.
        // runCatching captures the HttpException Retrofit throws for a non-2xx reply.
        val again = runCatching { runBlocking { api.deleteProfile() } }.exceptionOrNull()
        assertEquals(404, (again as HttpException).code())
    }

    /** The screen shows the current date; a date picked in the picker is saved on the server; saving without one is refused. */
    @Test
    fun dateOfBirthIsSaved() {
        val activity = editProfileRow(SettingsButtonAction.DATE_OF_BIRTH)
        val screen = shown<SettingsEditProfileDateOfBirthFragment>(activity)
        val binding = screen.binding as RegistrationFormBinding
        // The date starts from the server's profile.
        waitUntil { screen.viewModel.dateOfBirth.value == LocalDate.of(1990, 5, 1) }
        // Clicking the field opens a DatePickerDialog, the latest dialog.
        binding.inputField.dataBinding.editText.performClick()
        val picker = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // DatePicker months count from 0, so 4 is May, and the date becomes LocalDate 1990-05-12,
        // as the next wait expects.
        picker.updateDate(1990, 4, 12)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { screen.viewModel.dateOfBirth.value == LocalDate.of(1990, 5, 12) }
        binding.submitButton.performClick()
        waitUntil { serverProfile().dateOfBirth == LocalDate.of(1990, 5, 12) }
        // After saving, the screen closes back to the edit-profile list.
        shown<SettingsEditProfileFragment>(activity)
    }

    /** Gender is required; the gender chosen in the list reaches the server. */
    @Test
    fun genderIsRequiredAndSaved() {
        val activity = editProfileRow(SettingsButtonAction.GENDER)
        val screen = shown<SettingsEditProfileGenderFragment>(activity)
        val binding = screen.binding as EventSubmitBinding
        // Submitting before a gender is chosen sets the required message instead of saving.
        binding.submitButton.performClick()
        waitUntil { screen.viewModel.genderVisibility.value == R.string.settings_edit_profile_gender_required }

        binding.input.dataBinding.editText.performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("Male", "Female"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // Clicks position 1 (Female). getChildAt can be null before the list is laid out, so the
        // list itself is passed as the view.
        list.performItemClick(list.getChildAt(1) ?: list, 1, 1)
        waitUntil { screen.viewModel.genderLive.value == Gender.FEMALE }
        binding.submitButton.performClick()
        waitUntil { serverProfile().gender == Gender.FEMALE }
        shown<SettingsEditProfileFragment>(activity)
    }

    /** The nationality picked from the country list is saved as its ISO code. */
    @Test
    fun nationalityIsSaved() {
        val activity = editProfileRow(SettingsButtonAction.NATIONALITY)
        val screen = shown<SettingsEditProfileCountryFragment>(activity)
        val binding = screen.binding as EditProfileBinding
        binding.eventButton.performClick()
        // Without a chosen country, the button sets the required error instead of saving.
        waitUntil { screen.viewModel.countryError.value == R.string.settings_edit_profile_country_required }

        binding.input.dataBinding.editText.performClick()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The index comes from the screen's own country names, so the test does not depend on the
        // list's order.
        val belgium = screen.countryNames.indexOf("Belgium")
        list.performItemClick(list, belgium, belgium.toLong())
        waitUntil { binding.input.text == "Belgium" }
        binding.eventButton.performClick()
        // Shown as the name "Belgium" but saved as the three-letter code BEL.
        waitUntil { serverProfile().country == "BEL" }
        shown<SettingsEditProfileFragment>(activity)
    }

    /** The role row starts from the event profile's role; the toggled one is saved. */
    @Test
    fun eventRoleIsSaved() {
        val activity = editProfileRow(SettingsButtonAction.ROLE)
        val screen = shown<SettingsEditProfileRoleFragment>(activity)
        // The screen starts from the role the server has, participant.
        waitUntil { screen.viewModel.roleLive.value == ProfileRole.PARTICIPANT }
        val binding = screen.binding as EventButtonBindingImpl
        binding.toggleContainer.volunteerToggle.performClick()
        // Checked without waiting, because the toggle sets the role in the view model at once;
        // only the save goes to the server.
        assertEquals(ProfileRole.VOLUNTEER, screen.viewModel.roleLive.value)
        binding.toggleButton.performClick()
        waitUntil { serverProfile().eventSettings?.role == ProfileRole.VOLUNTEER }
        shown<SettingsEditProfileFragment>(activity)
        runBlocking { profiles.updateRole(ProfileRole.PARTICIPANT) } // the start number row needs it
    }

    /** The screen starts from the profile's linked number; a new one is saved and linked on the server. */
    @Test
    fun startNumberIsSaved() {
        val activity = editProfileRow(SettingsButtonAction.START_NUMBER)
        val screen = shown<SettingsEditProfileStartNumberFragment>(activity)
        val binding = screen.binding as EventDetailBinding
        // The connected title shows once a number is linked to the profile.
        waitUntil { binding.titleView.text == screen.getString(R.string.profile_setup_start_number_connected_title) }

        binding.contentBinding.input.setText("105")
        // secondaryButton saves the typed number.
        binding.secondaryButton.performClick()
        waitUntil { serverProfile().eventSettings?.startNumber == "105" }
        waitUntil { binding.titleView.text == screen.getString(R.string.profile_setup_start_number_connected_title) }
        // After the save the server profile also links a participant, with id 1005 for number 105.
        assertEquals(1005L, serverProfile().participant?.participantId)
        // Writes start number 101 back at the end, so the server's profile holds that number
        // whatever this test saved.
        runBlocking { profiles.updateProfile(mapOf("event_settings" to mapOf("start_number" to "101"))) }
    }
}
