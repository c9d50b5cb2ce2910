package app.settings

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.api.ProfileApi
import app.extensions.unwrapData
import app.repository.ProfileRepository
import app.theme.EventColors
import app.ui.pincode.SettingsPinCodeViewModel
import app.ui.pincode.handleEnteredCode
import converter.GenderConverter
import db.Converters
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.TestBackends
import network.sportIdApiCall
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.db.EventDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SportIdSession
import session.saveToken
import sportid.loginV1
import java.time.Duration

/**
 * The private-profile PIN code (G12) over the profile repository against the stand-in server:
 * a first entry asks for confirmation, a different second entry starts over with an error, and two
 * equal entries make the profile private with that PIN on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsPinCodeTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val backends = TestBackends(context)
    private val db = backends.moshi.let {
        Converters.moshi = it
        GenderConverter.moshi = it
        Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java).allowMainThreadQueries().build()
    }
    private val profiles = ProfileRepository(backends.eventRetrofit.create(ProfileApi::class.java), db.profileDao(), db.participantDao())

    @After
    fun tearDown() {
        db.close()
        backends.stop()
        EventColors.currentEvent = null
    }

    /** Runs the main looper (and its clock) until [done], for up to five seconds. */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun SettingsPinCodeViewModel.enter(code: String) {
        val job = viewModelScope.launch { handleEnteredCode(code) }
        idleUntil { job.isCompleted }
    }

    @Test
    fun pinIsConfirmedBeforeTheProfileTurnsPrivate() {
        val token = runBlocking { sportIdApiCall { backends.sportIdRepository.loginV1("sam.runner@example.com", "Sunrise2024") } }
        SportIdSession.defaultPreferences.edit().apply { saveToken(token.data!!.apiToken) }.commit()
        val viewModel = SettingsPinCodeViewModel(profiles)
        assertEquals(R.string.settings_pin_code_status_first_entry, viewModel.statusMessage.value)

        viewModel.appendDigit(1)
        viewModel.enter("1234")
        assertEquals(R.string.settings_pin_code_status_second_entry, viewModel.statusMessage.value)
        assertEquals("", viewModel.searchTextLiveData.value)

        // A different second entry starts over and shows the error.
        viewModel.enter("4321")
        assertEquals(R.string.settings_pin_code_status_no_match, viewModel.statusMessage.value)
        assertTrue(viewModel.hasError.value!!)
        assertNull(viewModel.pendingCode)
        assertFalse(runBlocking { profiles.retrieve().unwrapData()!!.isPrivate })

        viewModel.enter("2468")
        viewModel.enter("2468")
        idleUntil { viewModel.mutablePinUpdated.value == true }
        val saved = runBlocking { profiles.retrieve().unwrapData()!! }
        assertTrue(saved.isPrivate)
    }
}
