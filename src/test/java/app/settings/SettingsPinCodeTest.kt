/*
 * Drives the private-profile PIN screen under Robolectric from the launcher link of event 1,
 * signing in from the settings LOG_IN row. The PIN screen opens either by turning the
 * PRIVATE_ACCOUNT switch on or by navigating straight to its action. type clicks keypad cells for
 * each digit, and waitForStatus polls until the note shows a given message and the input is empty
 * again. The results are checked by reading the profile back from the test server.
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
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
import app.start.ScreenTestSupport.launch
import app.start.ScreenTestSupport.shown
import app.start.ScreenTestSupport.waitUntil
import app.ui.checkbox.SwitchActionViewHolder
import kotlinx.coroutines.runBlocking
import network.sportIdApiCall
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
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
 * The private-profile PIN code from the launcher: event 1, its settings, log in, the private
 * account switch opens the PIN code screen. A first entry asks for confirmation; two equal entries
 * make the profile private with that PIN on the stand-in server, a different second one starts over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class SettingsPinCodeTest : ScreenTest() {
    /**
     * Reads the profile from the server afresh on each call.
     */
    private fun serverProfile() = runBlocking { GlobalContext.get().get<ProfileRepository>().retrieve().unwrapData()!! }

    /**
     * Scrolls to the row, waits until it is bound and returns its holder, so callers can reach the
     * holder's own binding.
     */
    private fun RecyclerView.row(index: Int): RecyclerView.ViewHolder {
        scrollToPosition(index)
        waitUntil { findViewHolderForAdapterPosition(index) != null }
        return findViewHolderForAdapterPosition(index)!!
    }

    /** Settings of event 1, signed in from its LOG_IN row as the login screen's result comes back. */
    private fun signedInSettings(email: String, password: String): SettingsFragment {
        val activity = launch("https://app.example/?event_id=1") as FragmentActivity
        shown<Fragment>(activity).findNavController().navigate(R.id.settingsFragment)
        val settings = shown<SettingsFragment>(activity)
        val items = { settings.adapter!!.items }
        waitUntil { items().any { it is ListItem.ButtonItem && it.action == SettingsButtonAction.LOG_IN } }
        // Tapping LOG_IN starts the login activity for a result, which the test answers itself
        // after signing in directly.
        settings.binding.list.row(items().indexOfFirst { it is ListItem.ButtonItem && it.action == SettingsButtonAction.LOG_IN }).itemView.performClick()
        val login = shadowOf(activity).nextStartedActivityForResult
        val repository = SportIdKoinContext.koinApplication!!.koin.get<SportIdRepository>()
        val token = runBlocking { sportIdApiCall { repository.loginV1(email, password) } }
        SportIdSession.defaultPreferences.edit().apply { saveToken(token.data!!.apiToken) }.commit()
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        // Waits for the PRIVATE_ACCOUNT switch row, the row pinCodeScreen needs.
        waitUntil { items().any { it is ListItem.SwitchRemoteItem && it.action == SettingsSwitchAction.PRIVATE_ACCOUNT } }
        return settings
    }

    /** The PIN code screen, opened by turning the private account switch on. */
    private fun pinCodeScreen(settings: SettingsFragment): SettingsPinCodeFragment {
        val items = settings.adapter!!.items
        val private = items.indexOfFirst { it is ListItem.SwitchRemoteItem && it.action == SettingsSwitchAction.PRIVATE_ACCOUNT }
        (settings.binding.list.row(private) as SwitchActionViewHolder).binding.toggle.performClick()
        // The fragment type for shown is inferred from the return type.
        return shown(settings.requireActivity())
    }

    private fun SettingsPinCodeFragment.type(code: String) {
        val keys = binding.includedLayout.root as ViewGroup
        // Keys 1..9 are the first nine cells, 0 the eleventh.
        code.forEach { digit -> keys.getChildAt(if (digit == '0') 10 else digit - '1').performClick() }
    }

    /**
     * Both conditions are required, so the next type call starts on a cleared input.
     */
    private fun SettingsPinCodeFragment.waitForStatus(status: Int) =
        waitUntil { binding.noteView.text == getString(status) && viewModel.input.value == "" }

    /** A PIN set twice from settings makes the server's profile private with that PIN. */
    @Test
    fun pinCodeFromSettingsMakesTheProfilePrivate() {
        val settings = signedInSettings("sam.runner@example.com", "Sunrise2024")
        val pin = pinCodeScreen(settings)
        // The screen names the profile; waiting for the server's full name means the screen has
        // loaded.
        waitUntil { pin.binding.detailView.text == serverProfile().fullName }
        assertEquals(pin.getString(R.string.settings_pin_code_status_first_entry), pin.binding.noteView.text)

        pin.type("1357")
        pin.waitForStatus(R.string.settings_pin_code_status_second_entry)
        pin.type("1357")
        // Two equal entries show the linked header, and by then the server has saved the PIN.
        waitUntil { pin.binding.noteView.text == pin.getString(R.string.pincode_linked_header) }
        val saved = serverProfile()
        assertTrue(saved.isPrivate)
        assertEquals("1357", saved.pincode)

        // Its close button goes back to settings, where the switch now shows the private profile.
        pin.binding.actionButton.performClick()
        val back = shown<SettingsFragment>(settings.requireActivity())
        // The switch row must now show currentValue true.
        waitUntil { back.adapter!!.items.any { it is ListItem.SwitchRemoteItem && it.action == SettingsSwitchAction.PRIVATE_ACCOUNT && it.currentValue } }
    }

    /** A second entry that differs shows the error, leaves the server's PIN as it was and asks for a first entry again. */
    @Test
    fun differentConfirmationStartsOver() {
        // Carla's profile is private already (PIN 4321), so her switch would turn it off: the screen is opened by its action.
        val settings = signedInSettings("carla.jensen@example.com", "HarbourLights9")
        val before = serverProfile()
        // Navigates straight to the PIN screen by its action, without the switch.
        settings.findNavController().navigate(R.id.action_settingsFragment_to_settingsPinCodeFragment)
        val pin = shown<SettingsPinCodeFragment>(settings.requireActivity())
        pin.type("2468")
        pin.waitForStatus(R.string.settings_pin_code_status_second_entry)
        pin.type("8642")
        pin.waitForStatus(R.string.settings_pin_code_status_no_match)
        // A mismatch leaves both the server's PIN and its private flag as they were.
        assertEquals(before.pincode, serverProfile().pincode)
        assertEquals(before.isPrivate, serverProfile().isPrivate)

        // After the mismatch, this entry counts as a new first entry, so the prompt asks for the
        // second one again.
        pin.type("2468")
        pin.waitForStatus(R.string.settings_pin_code_status_second_entry)
    }
}
