/*
 * Fans each preview frame out to every registered callback, in insertion order, then returns the
 * frame's buffer to the camera so it can be filled again.
 */
package app.camera

import android.hardware.Camera
import app.geometry.PreviewSize
import app.image.ImageOrientation

class CameraPreview(val camera: Camera) {
    var previewSize: PreviewSize? = null
    val callbacks: LinkedHashSet<(PreviewFrame) -> Unit> = LinkedHashSet()

    var pixelFormat: ImageOrientation = ImageOrientation.Default

    /**
     * previewSize must be set first; otherwise this throws IllegalStateException before any
     * callback runs or any buffer is returned.
     */
    fun dispatchFrame(data: ByteArray) {
        // Construct the frame
        val previewSize: PreviewSize = this.previewSize
            ?: throw IllegalStateException("previewSize is null. Frame was not added?")

        val frame = PreviewFrame(previewSize, data, pixelFormat.code)
        callbacks.forEach { it(frame) }

        // Return the buffer to the camera
        camera.addCallbackBuffer(frame.buffer)
    }
}
