/*
 * Exercises the profile view models directly against their repositories from EventTestSetup, which
 * is bound to one device identifier. LiveData values are read through await. The start-number test
 * walks one view model through the refused, linked and unlinked states. The QR test renders a
 * code, decodes its pixels with ZXing and feeds the text to the scanner view model, and the
 * newsletter test checks the server's flag after subscribing. serverProfile stores the identifier
 * again after every fetch, and tearDown stops Koin because one test starts it.
 */
package profile

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import app.extensions.unwrapData
import app.profile.qr.ItemViewModel
import app.profile.qr.QrCodeAnalytics
import app.profile.startnumber.Analytics
import app.profile.startnumber.ProfileStartNumberViewModel
import app.profile.startnumber.ProfileStartNumberViewModel.NavigationState
import app.profile.startnumber.UnlinkStartNumberCoroutine
import app.settings.EmailValidationViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.EventTestSetup
import network.await
import nl.meetmijntijd.greatrun.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import qr.QrCodeGenerator
import scanqr.ScanQrViewModel
import session.SportIdSession

/**
 * The profile jobs' view models over their repositories, an in-memory database and the stand-in
 * event platform, as the device profile "Pat" (a supporter at event 1, no start number).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest : EventTestSetup("demo-device-1") {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startNumberIsLinkedRefusedAndUnlinked() {
        val vm = ProfileStartNumberViewModel(profiles, Analytics(sender))
        // Observed for the whole test so the derived submitEnabledLive keeps updating while its
        // value is read below.
        vm.submitEnabledLive.observeForever { }
        // Submit is enabled only for a non-blank number.
        vm.startNumberInput.value = " "
        assertFalse(vm.submitEnabledLive.value!!)

        // 101 is Sam's number: the server refuses it and the sheet shows it as invalid.
        vm.startNumberInput.value = "101"
        assertTrue(vm.submitEnabledLive.value!!)
        vm.updateStartNumber()
        // The refusal must arrive as Invalid carrying 422 rather than as a generic failure, since
        // that is what the sheet shows as an invalid number.
        assertEquals(NavigationState.Invalid(422), vm.navigationStateLive.await())

        // 102 is free: it is linked to Ben's participant and the stored profile follows.
        vm.startNumberInput.value = "102"
        vm.updateStartNumber()
        // Here await is given a predicate, so states emitted before Linked are passed over.
        val linked = vm.navigationStateLive.await { it is NavigationState.Linked } as NavigationState.Linked
        assertEquals(1002L, linked.participant.participantId)
        // Reads the profile back from the server rather than from the view model, so the link is
        // checked where it is stored.
        assertEquals("102", serverProfile().eventSettings!!.startNumber)

        // The unlink job is invoked as a function inside the view model's own scope, and its
        // outcome arrives through navigationStateLive like the others.
        vm.viewModelScope.launch { UnlinkStartNumberCoroutine(vm)() }
        assertEquals(NavigationState.Unlinked, vm.navigationStateLive.await { it == NavigationState.Unlinked })
        assertNull(serverProfile().eventSettings!!.startNumber)
    }

    @Test
    fun myQrCodeIsScannedAndTheParticipantFollowed() {
        // Starts Koin with a factory for QrCodeAnalytics before the QR view models are built.
        // stopKoin in tearDown undoes it, because a second startKoin in the same process would
        // throw.
        startKoin { modules(module { factory { QrCodeAnalytics(sender) } }) }
        // Carla's profile is private: her code carries her PIN code.
        val item = ItemViewModel(backends.moshi, QrCodeGenerator())
        // Asks for participant 1003's code with PIN 4321 at size 300. The bitmap arrives later on
        // qrShareLive, hence the wait for a non-null value.
        item.generateQr(1003, "4321", 300)
        val bitmap = item.qrShareLive.await { it != null }!!
        val content = decode(bitmap)

        val scan = ScanQrViewModel(participants, backends.moshi)
        // Text that is not a participant code shows the error and follows nobody.
        scan.onScannedContent("not a code")
        // Text that does not parse as a participant code must surface as this error string.
        assertEquals(R.string.scan_qr_invalid_data, scan.errorRes.await())

        scan.onScannedContent(content)
        val followed = scan.participant.await()
        assertEquals(1003L, followed.participantId)
        // Both the returned participant's flag and a fresh fetch of the following list must show
        // the follow, so it is known to be stored and not only shown.
        assertTrue(followed.isFollowing)
        val following = runBlocking { participants.retrieveFollowing().unwrapData()!! }
        assertTrue(following.participants.any { it.participantId == 1003L })
    }

    @Test
    fun newsletterSubscriptionReachesTheServerAndEmailValidationCloses() {
        val vm = ProfileViewModel(profiles, SenderHolder(sender))
        vm.subscribeToNewsletter()
        // Subscribing ends in a dismiss request, and only after that is the server's newsletter
        // flag checked.
        assertTrue(vm.dismissRequested.await())
        assertTrue(serverProfile().eventSettings!!.newsletter)

        val validation = EmailValidationViewModel()
        validation.emailInput.value = "pat@example.com"
        // email mirrors emailInput as it is typed, before any validation runs.
        assertEquals("pat@example.com", validation.email.value)
        validation.onAction()
        assertTrue(validation.emailValid.value!!)
    }

    /** The profile as the server has it; a successful fetch drops the device identifier, so it is stored again. */
    private fun serverProfile() = runBlocking { profiles.retrieve().unwrapData()!! }.also {
        // commit writes synchronously, so the next request already carries the identifier.
        SportIdSession.shouldBackupPreferences.edit().putString("unique_identifier", "demo-device-1").commit()
    }

    private fun decode(bitmap: Bitmap): String {
        // getPixels fills one ARGB int per pixel, row by row, using the bitmap's width as the
        // stride.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The code's light modules are transparent; the sheet shows them on its white ground.
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels.map { if (Color.alpha(it) == 0) Color.WHITE else it }.toIntArray())
        // HybridBinarizer reduces the luminance to black and white. decode throws if no QR code is
        // found, which fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
