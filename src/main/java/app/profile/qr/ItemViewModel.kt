/*
 * Backs the profile QR sheet. The two button flags are MutableLiveData with read-only aliases for
 * observers. generateQr turns a participant id and a pin into a bitmap and posts it to
 * qrShareLive.
 */
package app.profile.qr

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ProfileQr
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import qr.QrCodeGenerator

/**
 * The "my QR code" sheet: the code other users scan to follow the profile's participant (Base64
 * of the ProfileQr JSON, as ScanQrViewModel reads it), and the sheet's share and scan buttons.
 */
class ItemViewModel(
    private val moshi: Moshi,
    private val qrCodeGenerator: QrCodeGenerator,
) : ActionHandler(), KoinComponent {

    /**
     * Resolved from Koin on first access, not when the ViewModel is built.
     */
    val analytics: QrCodeAnalytics by inject()

    /** The share button: share the profile's participant. */
    val shareProfile = MutableLiveData<Boolean>()
    /**
     * The same object as shareProfile, typed read-only.
     */
    val qrVisibleLive: LiveData<Boolean> = shareProfile

    /** The scan button: open the scanner. */
    @JvmField
    val openScanQr = MutableLiveData<Boolean>()
    val qrModeLive: LiveData<Boolean> = openScanQr

    private val qrCode = MutableLiveData<Bitmap?>()
    val qrShareLive: LiveData<Bitmap?> = qrCode

    /** Draws the code for the participant off the main thread and publishes the bitmap. */
    fun generateQr(participantId: Long, pin: String?, size: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            val json = moshi.adapter(ProfileQr::class.java).toJson(ProfileQr(participantId, pin))
            // NO_WRAP keeps the Base64 on one line, so the code holds exactly the string a reader
            // decodes.
            val content = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            // This uses postValue because it runs on Dispatchers.Default. If two draws finish
            // before the main thread runs, only the last bitmap is delivered.
            qrCode.postValue(qrCodeGenerator.generate(content, size))
        }
    }
}
