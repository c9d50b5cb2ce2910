/*
 * Holds the state of a selfie screen: the camera runs while imageData holds no composed bitmap,
 * and back navigation either clears that bitmap or fires close. Overlays are fetched once when the
 * view model is created and are paired with the participant chosen through participantId. A
 * composed picture can be written to the device gallery through MediaStore, or to a cache file
 * shared through FileProvider. That cache file's Uri is kept in savedUri so later shares reuse it
 * until prepare clears it.
 */
package app.selfie

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import appctx.AppContextHolder
import app.base.ActionHandler
import coil.Coil
import coil.request.ImageRequest
import app.extensions.formatTimestamp
import app.extensions.mirror
import app.extensions.mirrorBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.combineLiveData
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay
import app.repository.ParticipantsRepository
import app.repository.SelfieRepository
import switchmap.ParticipantSwitchMap
import app.extensions.unwrapData
import app.livedata.MutableLiveEvent
import app.repository.retrieveOverlays
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class SelfieViewModel(
    val selfieRepository: SelfieRepository,
    val participantsRepository: ParticipantsRepository,
    @JvmField val analytics: SenderWrapper
) : ActionHandler() {

    @JvmField
    val processing = MutableLiveData<Boolean>()
    val isProcessing: LiveData<Boolean> = processing.mirrorBoolean()

    @JvmField
    val busy = MutableLiveData<Boolean>()
    val isBusy: LiveData<Boolean> = busy.mirrorBoolean()

    /**
     * Null means no composed picture, which turns cameraEnabled on and makes back leave the
     * screen.
     */
    val imageData = MutableLiveData<Bitmap>(null)
    @JvmField
    val image: LiveData<Bitmap> = imageData

    val _shareUri = MutableLiveData<Uri>()
    val shareUri: LiveData<Uri> = _shareUri.mirror()

    val _uri = MutableLiveData<Uri>()
    val pendingUri: LiveData<Uri> = _uri.mirror()

    // Uri of the image written to the cache, reused by later saves
    @JvmField
    var savedUri: Uri? = null

    /**
     * Each new id switches participant to the source that ParticipantSwitchMap builds for it.
     */
    val participantId = MutableLiveData<Long>()
    val participant: LiveData<Participant> = Transformations.switchMap(participantId, ParticipantSwitchMap(this))
    /**
     * Starts as true and is read by sendSelfie as the event-use permission; an unset value is sent
     * as false.
     */
    @JvmField
    val allowEventUse = MutableLiveData<Boolean>(true)
    var selectedOverlay: SelfieOverlay? = null
    val overlays = MutableLiveData<List<SelfieOverlay>>()
    /**
     * Both elements are nullable, so observers must cope with a list or participant that has not
     * arrived yet.
     */
    val overlaysWithParticipant: LiveData<Pair<List<SelfieOverlay>?, Participant?>> =
        overlays.combineLiveData(participant)

    // Upload status
    val uploadSuccess = MutableLiveData<Boolean>()
    val uploadSuccessLive: LiveData<Boolean> = uploadSuccess.mirror()

    /** The saved picture to share on the event's timeline (uploaded), or with friends (share sheet). */
    @JvmField val shareOnTimeline = _uri
    /**
     * These are the same objects as _uri and _shareUri, so writing through either name updates
     * pendingUri or shareUri.
     */
    @JvmField val shareWithFriends = _shareUri

    /** The camera runs while no composed picture is shown. */
    val cameraEnabled: LiveData<Boolean> = Transformations.map(imageData) { it == null }

    /** The picture last taken by the camera, before it is composed. */
    @JvmField var currentCapture: Bitmap? = null

    /** Leaving the screen. */
    val close = MutableLiveEvent<Unit>()

    /** Back from the composed picture returns to the camera; back from the camera leaves. */
    fun onBackPressed() {
        // Clearing imageData also turns cameraEnabled back on.
        if (imageData.value != null) imageData.value = null else close.setValue(Unit)
    }

    fun onScanClick() = onBackPressed()

    /** Before composing a new picture: a picture saved before is not shared again. */
    suspend fun prepare() {
        // Without this reset, the next saveImageTemp would hand back the Uri of the previous
        // picture instead of writing the new one.
        savedUri = null
        showLoading()
    }

    /** Saves the composed picture in the device's pictures; a failure is only logged. */
    suspend fun save() {
        // With no composed picture nothing is written, but the loading state is still hidden
        // below.
        imageData.value?.let { bitmap ->
            withContext(Dispatchers.IO) {
                try {
                    val resolver = AppContextHolder.context.contentResolver
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${formatTimestamp(Date())}.jpg")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    }
                    // If insert returns null, the ?.let chain skips the stream, so nothing is
                    // written and nothing is logged; otherwise the bitmap is stored as JPEG at
                    // quality 95.
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        ?.let { resolver.openOutputStream(it) }
                        ?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                } catch (exception: Exception) {
                    Timber.d(exception)
                }
            }
        }
        // Runs after the IO block finishes, back on the caller's dispatcher.
        hideLoading()
    }

    fun onAction() = onBackPressed()

    init {
        // Runs once per view model, and viewModelScope cancels the fetch when the view model is
        // cleared.
        viewModelScope.launch {
            overlays.value = selfieRepository.retrieveOverlays().unwrapData()
        }
    }

    /**
     * Suspends until Coil finishes the request and returns null when the result carries no
     * drawable, for instance when imageUrl is null.
     */
    suspend fun loadOverlayDrawable(
        context: Context,
        imageUrl: String?
    ): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .build()
        val result = Coil.imageLoader(context)
            .execute(request)

        return result.drawable?.toBitmap()
    }

    fun saveImageTemp(bitmap: Bitmap?, onSaved: (uri: Uri) -> Unit) {
        // The local copy keeps the smart cast. A cached Uri is returned at once and the bitmap
        // argument is ignored, even if it differs.
        val cachedUri = savedUri
        when {
            cachedUri != null -> onSaved(cachedUri)
            // With neither a cached Uri nor a bitmap, nothing happens and onSaved is never called.
            bitmap != null -> {
                viewModelScope.launch(Dispatchers.IO) {
                    showLoading()
                    try {
                        val fileName = "IMG_${formatTimestamp(Date())}.png"
                        val file = File(AppContextHolder.context.cacheDir, fileName)
                            .also { it.createNewFile() }
                        val stream = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream)
                        stream.close()
                        // The authority comes from R.string.file_provider, so the Uri has to match
                        // the app's provider declaration before other apps can open the file.
                        val uri = FileProvider.getUriForFile(
                            AppContextHolder.context,
                            AppContextHolder.context.getString(R.string.file_provider),
                            file
                        )
                        savedUri = uri
                        // The callback is moved to Main because this coroutine runs on IO.
                        withContext(Dispatchers.Main) {
                            onSaved(uri)
                        }
                    } catch (exception: Exception) {
                        // On failure onSaved is not called and savedUri stays unchanged, but the
                        // loading state is still hidden.
                        Timber.d(exception)
                    }
                    hideLoading()
                }
            }
        }
    }
}
