/*
 * Drives the settings screens of event 1 under Robolectric, finding every row by its action rather
 * than by its position, because the rows change with the profile and the event. Lists fill
 * asynchronously, so each step waits for rows and view holders before it taps. Signed-in tests go
 * through signedInSettings: it taps LOG_IN, signs in directly through the account repository, and
 * then returns RESULT_OK to the fragment the way the login screen would. Tests that change the
 * default account on the server restore its values at the end, because later tests sign in with
 * that account and assert its original data.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import app.preferences.PreferenceStore
import app.ui.checkbox.SelectionViewHolder
import config.ConfigBridge
import java.time.Year
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.feature.about.AboutBottomSheetFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.di2.SportIdKoinContext
import app.extensions.unwrapData
import app.race.ListItem
import app.repository.ProfileRepository
import app.start.ScreenTest
import app.start.ScreenTestSupport
import app.theme.EventColors
import app.ui.checkbox.SwitchActionViewHolder
import app.start.ScreenTestSupport.child
import app.start.ScreenTestSupport.launch
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.waitUntil
import kotlinx.coroutines.runBlocking
import network.sportIdApiCall
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import app.databinding.RegisterFormBinding
import app.databinding.ChangePasswordBinding
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import app.databinding.RegisterEmailBinding
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.eventapp.EventApplication
import app.databinding.EventPagerBinding
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.feature.profile.ProfileFragment
import profile.AnonymousProfileFragment
import nu.veldezo.sportid.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SportIdSession
import session.saveToken
import sportid.SportIdRepository
import sportid.loginV1

/**
 * The settings screens from the launcher (deep link to event 1 -> EventMainActivity), against the
 * stand-in server. The timeline's settings button is not in the build yet: the tests go from the
 * event's first screen to the settings destination with its nav controller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class SettingsScreensTest : ScreenTest() {
    /**
     * The first shown call supplies any displayed fragment whose nav controller can reach
     * settings. The second shown call returns the fragment displayed after the navigation.
     */
    private fun settings(): SettingsFragment {
        val activity = launch("https://app.example/?event_id=1") as FragmentActivity
        shown<Fragment>(activity).findNavController().navigate(R.id.settingsFragment)
        return shown(activity)
    }

    /**
     * This is a getter, so every access reads the adapter's current list and waits see updates. It
     * throws if the adapter has not been set yet.
     */
    private val SettingsFragment.rows get() = adapter!!.items

    /** The row at [index] of the settings list, once laid out. */
    private fun SettingsFragment.row(index: Int): RecyclerView.ViewHolder {
        val list = binding.list
        // Scrolling first makes the RecyclerView bind a holder for an index that is off screen.
        // findViewHolderForAdapterPosition returns null until layout has run, so the lookup waits
        // before reading the holder.
        list.scrollToPosition(index)
        waitUntil { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!
    }

    /** Signs in as the login screen does, storing the account service's token. */
    private fun signIn(email: String, password: String) {
        // The repository comes from the account service's own Koin container, not from the global
        // one.
        val repository = SportIdKoinContext.koinApplication!!.koin.get<SportIdRepository>()
        // runBlocking makes the call synchronous, and data!! below fails the test if the login was
        // refused.
        val login = runBlocking { sportIdApiCall { repository.loginV1(email, password) } }
        // commit writes the token synchronously, so it is stored before the login result is
        // delivered.
        SportIdSession.defaultPreferences.edit().apply { saveToken(login.data!!.apiToken) }.commit()
    }

    /** Settings after logging in from its LOG_IN row, as the login screen's result comes back. */
    private fun signedInSettings(email: String = "sam.runner@example.com", password: String = "Sunrise2024", fragment: SettingsFragment = settings()): SettingsFragment {
        // The default fragment is built only when the caller passes none, so a test can hand in a
        // settings fragment it reached another way.
        fragment.tapButton(SettingsButtonAction.LOG_IN)
        val activity = fragment.requireActivity()
        // This pops the recorded start request, giving the intent whose result must be returned.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        // LoginActivity is only recorded as started and is never run, so the sign-in is done here
        // directly.
        signIn(email, password)
        // Returning RESULT_OK with the same intent routes the result to the fragment's pending
        // request.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        // The LOG_OUT row appears only once the signed-in rows have been built.
        waitUntil { fragment.rows.any { it is ListItem.ButtonItem && it.action == SettingsButtonAction.LOG_OUT } }
        return fragment
    }

    /** A guest logs in from settings, sees the server's settings and turns the newsletter off. */
    @Test
    fun settingsLogInShowsAndChangesTheServersSettings() {
        val fragment = signedInSettings()
        val newsletter = fragment.rows.indexOfFirst { it is ListItem.SwitchRemoteItem && it.action == SettingsSwitchAction.NEWSLETTER }
        // The default account starts with the newsletter on, so the click below must turn it off.
        assertTrue((fragment.rows[newsletter] as ListItem.SwitchRemoteItem).currentValue)

        (fragment.row(newsletter) as SwitchActionViewHolder).binding.toggle.performClick()
        val profiles = GlobalContext.get().get<ProfileRepository>()
        // Each poll fetches the profile from the server again, so this checks what was saved
        // rather than local state.
        waitUntil { runBlocking { profiles.retrieve().unwrapData()?.eventSettings?.newsletter } == false }
        // The row's currentValue is checked after the server, because it may update later than the
        // server does.
        waitUntil { !(fragment.rows[newsletter] as ListItem.SwitchRemoteItem).currentValue }
    }

    /**
     * Log out from settings, confirmed with yes: the account is signed out and the guest's rows
     * come back, with no failed call (the device's push token, registered when signed in, is removed).
     */
    @Test
    fun logOutSignsTheAccountOut() {
        val settings = signedInSettings()
        // Waiting for a stored push token ensures registration has finished, so logging out has to
        // remove a token that exists.
        waitUntil { app.preferences.PreferenceStore.defaultPreferences.getString("push_token", null) != null }
        val errors = mutableListOf<Any>()
        // observeForever is used because the test has no lifecycle owner. Only non-null errors are
        // collected.
        app.network.NetworkStatus.error.observeForever { it?.let(errors::add) }
        settings.tapButton(SettingsButtonAction.LOG_OUT)
        // The confirmation button is found by its "yes" text, searched through every TextView of
        // the dialog, rather than by id.
        ShadowDialog.getLatestDialog().window!!.decorView.textViews().first { it.text == settings.getString(R.string.general_yes) }.performClick()
        waitUntil { settings.rows.any { it is ListItem.ButtonItem && it.action == SettingsButtonAction.LOG_IN } }
        assertFalse(app.identity.UserIdentity.isAuthenticated())
        // settle lets the remaining calls run, so an error they report reaches the list before the
        // assertion.
        ScreenTestSupport.settle()
        assertEquals(emptyList<Any>(), errors)
    }

    /** Edit profile from settings lists the server's profile values. */
    @Test
    fun editProfileShowsTheServersProfile() {
        val settings = signedInSettings()
        settings.tapButton(SettingsButtonAction.EDIT_PROFILE)
        val edit = shown<SettingsEditProfileFragment>(settings.requireActivity())
        // The edit list stays empty until the profile has loaded.
        waitUntil { edit.adapter?.items?.isNotEmpty() == true }
        // associate keeps the last value row if two rows share an action.
        val values = edit.adapter!!.items.filterIsInstance<ListItem.ValueButtonItem>().associate { it.action to it.value }
        // Name and email are compared with the server's profile, so only the start number is a
        // literal.
        val server = runBlocking { GlobalContext.get().get<ProfileRepository>().retrieve().unwrapData()!! }
        assertEquals(server.fullName, values[SettingsButtonAction.NAME])
        assertEquals(server.email, values[SettingsButtonAction.EMAIL])
        assertEquals("101", values[SettingsButtonAction.START_NUMBER])
    }

    /** Edit profile (from signed-in settings) with the row of [action] tapped. */
    private fun editProfileRow(action: SettingsButtonAction, email: String = "sam.runner@example.com", password: String = "Sunrise2024", settings: SettingsFragment = signedInSettings(email, password)): FragmentActivity {
        settings.tapButton(SettingsButtonAction.EDIT_PROFILE)
        val activity = settings.requireActivity()
        val edit = shown<SettingsEditProfileFragment>(activity)
        waitUntil { edit.adapter?.items?.isNotEmpty() == true }
        val list = edit.binding.recycler
        // As in row(), the row is found by action, then scrolled into view and waited for.
        // Clicking the whole item opens that field's screen.
        val row = edit.adapter!!.items.indexOfFirst { it is ListItem.ValueButtonItem && it.action == action }
        list.scrollToPosition(row)
        waitUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return activity
    }

    /** The screen shows the current address; an invalid one is refused on the screen; a valid one reaches the server and closes it. */
    @Test
    fun editEmailValidatesAndSaves() {
        val activity = editProfileRow(SettingsButtonAction.EMAIL)
        val email = shown<SettingsEditProfileEmailFragment>(activity)
        // The cast to the generated binding class exposes its fields.
        val binding = email.binding as RegisterEmailBinding
        // The field starts from the server's profile.
        waitUntil { binding.inputField.dataBinding.editText.text.toString() == "sam.runner@example.com" }
        // A value with no at-sign must be refused on the screen. The error is expected as the view
        // model's passwordVisibility value.
        binding.inputField.setText("not-an-address")
        // mboundView3 is the view whose click submits the address.
        binding.mboundView3.performClick()
        waitUntil { email.viewModel.passwordVisibility.value == R.string.register_email_error_invalid }

        binding.inputField.setText("sam.new@example.com")
        binding.mboundView3.performClick()
        val profiles = GlobalContext.get().get<ProfileRepository>()
        waitUntil { runBlocking { profiles.retrieve().unwrapData()?.email } == "sam.new@example.com" }
        // Finding SettingsEditProfileFragment shown again is how the test confirms that saving
        // closed the email screen.
        shown<SettingsEditProfileFragment>(activity)
        runBlocking { profiles.updateProfile(mapOf("email" to "sam.runner@example.com")) } // the other tests sign in with it
    }

    /** The name screen starts from the profile; a saved last name reaches the server and closes it. */
    @Test
    fun editNameSavesOnTheServer() {
        val activity = editProfileRow(SettingsButtonAction.NAME)
        val name = shown<SettingsEditProfileNameFragment>(activity)
        // Waiting for the last name also waits for the profile to load, so the first name can be
        // asserted without waiting.
        waitUntil { name.binding.secondInput.text == "Runner" }
        assertEquals("Sam", name.binding.firstInput.text)
        name.binding.secondInput.setText("Jansen")
        (name.binding as RegisterFormBinding).submitButton.performClick()
        val profiles = GlobalContext.get().get<ProfileRepository>()
        // The server is polled until the new last name appears. The account keeps that name
        // afterwards.
        waitUntil { runBlocking { profiles.retrieve().unwrapData()?.lastName } == "Jansen" }
        shown<SettingsEditProfileFragment>(activity)
    }

    /** A short new password is refused on the screen; the right current one changes it on the server. */
    @Test
    fun editPasswordChangesItOnTheServer() {
        // A different account is signed in here, so the password change affects only that account.
        val activity = editProfileRow(SettingsButtonAction.PASSWORD, "carla.jensen@example.com", "HarbourLights9")
        val password = shown<SettingsEditProfilePasswordFragment>(activity)
        val binding = password.binding as ChangePasswordBinding
        binding.firstInput.setText("HarbourLights9")
        // A new password shorter than six characters must be refused, and the error is expected in
        // the view model's roleVisibility.
        binding.secondInput.setText("short")
        binding.submitButton.performClick()
        waitUntil { password.viewModel.roleVisibility.value == R.string.change_password_new_error_min_6_chars }

        binding.secondInput.setText("Sunset2025")
        binding.submitButton.performClick()
        shown<SettingsEditProfileFragment>(activity)
        val repository = SportIdKoinContext.koinApplication!!.koin.get<SportIdRepository>()
        // A successful login with the new password shows that the server accepted the change.
        assertTrue(runBlocking { sportIdApiCall { repository.loginV1("carla.jensen@example.com", "Sunset2025") } }.data != null)
        // The old password is put back through the profile update, so this account can sign in
        // again on a later run.
        runBlocking { GlobalContext.get().get<ProfileRepository>().updateProfile(mapOf("old_password" to "Sunset2025", "new_password" to "HarbourLights9")) }
    }

    /** A guest registers from settings with an address the account service must validate: the validation screen names it. */
    @Test
    fun registeringFromSettingsAsksToValidateTheEmail() {
        val settings = settings()
        settings.tapButton(SettingsButtonAction.REGISTER)
        // The flow from the register screen onwards runs in the shared helper, with the address
        // passed here.
        ScreenTestSupport.registerForValidation(settings.requireActivity(), "lena.vos@example.net")
    }

    /** The rows' rules: a guest gets register and log in; notification switches only inside an event. */
    @Test
    fun settingsRowsFollowTheProfileAndTheEvent() {
        val settings = signedInSettings()
        // The mapper is called directly with chosen profiles, so each rule is checked without
        // waiting for the list.
        val mapper = ProfileItemsMapper(settings.viewModel)
        // Each item becomes its button or switch action, or null for other rows, so one
        // containment check covers both row kinds.
        val actions = { items: List<ListItem> -> items.map { (it as? ListItem.ButtonItem)?.action ?: (it as? ListItem.SwitchRemoteItem)?.action } }
        val profile = settings.viewModel.profile.value!!
        assertTrue(actions(mapper(profile)).containsAll(listOf(SettingsSwitchAction.NEWSLETTER, SettingsSwitchAction.GENERAL_UPDATES, SettingsSwitchAction.PRIVATE_ACCOUNT)))
        // A null profile stands for a guest.
        assertTrue(actions(mapper(null)).containsAll(listOf(SettingsButtonAction.REGISTER, SettingsButtonAction.LOG_IN)))
        assertFalse(actions(mapper(null)).contains(SettingsSwitchAction.PRIVATE_ACCOUNT))
        // With no current event, the mapper builds the rows used outside any event.
        EventColors.currentEvent = null
        val outside = actions(mapper(profile))
        assertFalse(outside.contains(SettingsSwitchAction.NEWSLETTER) || outside.contains(SettingsSwitchAction.LIVE_TRACKING_UPDATES))
        // The private-account switch stays even with no event.
        assertTrue(outside.contains(SettingsSwitchAction.PRIVATE_ACCOUNT))
    }

    private fun SettingsFragment.tapButton(action: SettingsButtonAction) {
        // The row may still be loading, so the test waits for it. The index is then taken from the
        // same current list.
        waitUntil { rows.any { it is ListItem.ButtonItem && it.action == action } }
        row(rows.indexOfFirst { it is ListItem.ButtonItem && it.action == action }).itemView.performClick()
    }

    /** Units from settings; choosing miles is stored and checked. */
    @Test
    fun unitsChoiceIsStored() {
        val settings = settings()
        settings.tapButton(SettingsButtonAction.UNITS)
        val units = shown<SettingsUnitsFragment>(settings.requireActivity())
        val list = units.binding.recycler
        // The units screen has a single row, and one child of its footerLayout per option.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val options = (list.findViewHolderForAdapterPosition(0) as SelectionViewHolder).binding.footerLayout
        assertEquals(listOf("Kilometers", "Miles"), options.children.map { it.findViewById<TextView>(R.id.title)!!.text.toString() }.toList())
        // Child 1 is the Miles option, given the order asserted above.
        options.getChildAt(1).performClick()
        // Checked without waiting: the choice must already be stored when the click returns.
        assertEquals(UnitDistance.MILES, PreferenceStore.unitDistance)
        // The check mark is redrawn later, so this waits for it.
        waitUntil { options.getChildAt(1).findViewById<View>(R.id.check)!!.isVisible }
    }

    /**
     * The arrow at the top goes one screen back, and the screen it shows stays: settings from the
     * profile tab, units, edit profile and its name screen (sharing edit profile's view model).
     */
    @Test
    fun arrowsAtTheTopGoOneScreenBack() {
        val main = launch("https://app.example/?event_id=1") as EventMainActivity
        // Selecting the profile tab shows the guest profile, and its action button opens settings,
        // the way a user gets there.
        main.dataBinding.bottomNav.selectedItemId = R.id.profile
        (child<AnonymousProfileFragment>(shown<ProfileFragment>(main)).binding as EventPagerBinding).actionButton.performClick()
        // The settings fragment reached through the tab is passed in, in place of the default
        // navigation.
        val settings = signedInSettings(fragment = shown(main))
        // settle runs the pending navigation before the current destination is read.
        fun tapThenShows(arrow: View, destination: Int) {
            arrow.performClick()
            ScreenTestSupport.settle()
            assertEquals(destination, main.navController.currentDestination?.id)
        }
        settings.tapButton(SettingsButtonAction.UNITS)
        tapThenShows(shown<SettingsUnitsFragment>(main).binding.actionButton, R.id.settingsFragment)

        // The settings fragment is looked up again after the units arrow has returned to it.
        editProfileRow(SettingsButtonAction.NAME, settings = shown(main))
        tapThenShows(shown<SettingsEditProfileNameFragment>(main).binding.actionButton, R.id.settingsEditProfileFragment)
        tapThenShows(shown<SettingsEditProfileFragment>(main).binding.actionButton, R.id.settingsFragment)
        // The settings arrow must return to the profile tab, where settings was entered from.
        tapThenShows(shown<SettingsFragment>(main).binding.actionButton, R.id.profile)
    }

    /** About from settings shows the build's version, build number and year. */
    @Test
    fun aboutShowsVersionBuildAndYear() {
        val settings = settings()
        settings.tapButton(SettingsButtonAction.ABOUT)
        // lateinit lets the wait predicate capture the sheet once it has been added.
        lateinit var about: AboutBottomSheetFragment
        waitUntil {
            // The sheet is searched in the parent fragment manager of settings, because it is not
            // a navigation destination.
            settings.parentFragmentManager.fragments.filterIsInstance<AboutBottomSheetFragment>().firstOrNull()?.also { about = it } != null
        }
        // The binding can only be read once the sheet's view exists.
        waitUntil { about.view != null }
        val config = GlobalContext.get().get<ConfigBridge>()
        assertEquals("Version ${config.versionName()}", about.binding.unitText.text.toString())
        assertTrue(about.binding.valueText.text.contains(Year.now().value.toString()))
    }

    /** Feedback from settings: the suggestion goes to the mail chooser with address and subject. */
    @Test
    fun feedbackOpensTheMailChooser() {
        val settings = settings()
        settings.tapButton(SettingsButtonAction.FEEDBACK)
        // The feedback choices are shown in a dialog, and ShadowDialog returns the latest one
        // shown.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val suggestion = dialog.window!!.decorView.textViews().first { it.text == "Send a suggestion" }
        suggestion.performClick()
        // The suggestion starts a chooser, and the chooser's wrapped intent carries the mail
        // fields.
        val chooser = shadowOf(settings.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // single() also asserts that there is exactly one recipient.
        assertEquals("feedback@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Suggestion for "))
    }

    /**
     * The search is recursive and depth-first: it collects this view and every TextView below it.
     * This lets dialog controls be found by their text without knowing their ids.
     */
    private fun View.textViews(): List<TextView> =
        (if (this is TextView) listOf(this) else emptyList()) + ((this as? ViewGroup)?.children?.flatMap { it.textViews() }?.toList() ?: emptyList())
}
