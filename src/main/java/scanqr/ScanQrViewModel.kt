/*
 * Turns scanned QR text into a followed participant. onScannedContent decodes the text from Base64
 * into UTF-8 JSON, parses a ProfileQr with Moshi and launches followParticipant on the view model
 * scope. Results reach the screen through LiveData: an error string resource for unreadable
 * content, the followed participant on success, and a close flag.
 */
package scanqr

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import com.squareup.moshi.Moshi
import app.extensions.mirror
import app.extensions.unwrapData
import kotlinx.coroutines.launch
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ProfileQr
import app.repository.ParticipantsRepository

class ScanQrViewModel(
    private val participantsRepository: ParticipantsRepository,
    private val moshi: Moshi,
) : ActionHandler() {

    /**
     * Last scanned content, kept so that repeated scanner callbacks for the same code are handled
     * once.
     */
    private var lastData: String? = null

    private val mutableErrorRes = MutableLiveData<Int>()
    val errorRes = mutableErrorRes.mirror()

    private val mutableParticipant = MutableLiveData<Participant>()
    val participant = mutableParticipant.mirror()

    /** Set by the close button; the screen closes on it. */
    private val closeRequested = MutableLiveData<Boolean>()
    val isScanning: androidx.lifecycle.LiveData<Boolean> = closeRequested

    fun onActionButtonClick() {
        closeRequested.value = true
    }

    fun onScannedContent(content: String) {
        // Skip already processed data
        if (lastData.equals(content, ignoreCase = true)) {
            return
        }
        // Stored before decoding, so content that fails to parse is not tried again and its error
        // is not set again.
        lastData = content

        try {
            val rawData = Base64.decode(
                content,
                Base64.NO_WRAP,
            ).toString(charset = Charsets.UTF_8)

            val qrCode = moshi.adapter(ProfileQr::class.java).fromJson(rawData)

            // A null parse result is dropped without setting an error.
            if (qrCode != null) {
                followParticipant(qrCode)
            }
        } catch (_: Exception) {
            mutableErrorRes.value = R.string.scan_qr_invalid_data
        }
    }

    private fun followParticipant(qrCode: ProfileQr) = viewModelScope.launch {
        beginAction()
        val participant = participantsRepository.followParticipant(
            qrCode.id,
            qrCode.pin,
        ).unwrapData()

        // A null result leaves the participant unchanged, and endAction still runs.
        if (participant != null) {
            mutableParticipant.value = participant
        }
        endAction()
    }
}
