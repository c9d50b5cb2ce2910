// Stand-in for Fotoapparat (io.fotoapparat, not served on Maven Central): the camera is a device, and
// Robolectric has none. This keeps the library's names for what the app calls: the camera set up
// with a lens selector, scale type and configuration, start/stop/switchTo, and takePicture, which
// hands back the picture in the file named by the system property `stubs.cameraPicture` (none when
// unset or unreadable), with rotation 0. Not the real library.
package io.fotoapparat

import android.content.Context
import android.graphics.BitmapFactory
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView

class Fotoapparat @JvmOverloads constructor(
    private val context: Context,
    private val view: CameraView,
    lensPosition: Iterable<LensPosition>.() -> LensPosition? = back(),
    private val scaleType: ScaleType = ScaleType.CenterCrop,
    cameraConfiguration: CameraConfiguration = CameraConfiguration()
) {
    /** The lenses a device has; the selector picks one of them. */
    private val lenses = listOf(LensPosition.Back, LensPosition.Front)

    var lens: LensPosition? = lensPosition(lenses)
        private set
    var configuration: CameraConfiguration = cameraConfiguration
        private set
    var isStarted = false
        private set

    /**
     * Only sets the flag; the library's start also opens the camera and starts its preview.
     */
    fun start() {
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }

    /**
     * Only records the choice, where the library also reopens the camera it picks.
     */
    fun switchTo(lensPosition: Iterable<LensPosition>.() -> LensPosition?, cameraConfiguration: CameraConfiguration) {
        lens = lensPosition(lenses)
        configuration = cameraConfiguration
    }

    fun takePicture(): PhotoResult = PhotoResult {
        System.getProperty("stubs.cameraPicture")?.let { BitmapFactory.decodeFile(it) }?.let { BitmapPhoto(it, 0) }
    }
}
