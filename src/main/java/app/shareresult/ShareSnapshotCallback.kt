/*
 * Builds the shared image from the map snapshot. The participant's overlay is inflated and
 * rendered as a bitmap, then both bitmaps are scaled and merged with bitmapOverlay. A
 * SaveImageTempCoroutine is then created on the IO dispatcher with the image and a
 * ShareImageIntentAction bound to this fragment.
 */
package app.shareresult

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.util.bitmapOverlay
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.measureAndLayout
import nu.veldezo.event_core.scaleBitmap
import nu.veldezo.event_core.toBitmap

/**
 * Receives the map's snapshot for the share button: draws the participant's overlay over it,
 * saves the image to a temporary file and opens the share chooser for it.
 */
class ShareSnapshotCallback(
    private val fragment: ShareResultFragment,
    private val participant: Participant,
) : GoogleMap.SnapshotReadyCallback {
    override fun onSnapshotReady(snapshot: Bitmap?) {
        // A null snapshot skips the share entirely.
        snapshot ?: return
        // Inflated here, on the main thread where GoogleMap delivers its callbacks, because views
        // must be built there.
        val overlay = fragment.inflateOverlay(participant)
        // The overlay is laid out at 1024 by 1024, and both bitmaps are scaled to that square, so
        // the overlay lines up with the snapshot.
        overlay.measureAndLayout(1024, 1024)
        val image = bitmapOverlay(snapshot.scaleBitmap(1024, 1024), overlay.toBitmap().scaleBitmap(1024, 1024))

        // The image is saved on the io dispatcher; the chooser opens on the main thread.
        val vm = fragment.viewModel
        vm.viewModelScope.launch(Dispatchers.IO) {
            SaveImageTempCoroutine(vm, image, ShareImageIntentAction(fragment))
        }
    }
}
