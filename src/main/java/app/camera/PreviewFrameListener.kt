/*
 * Hands each camera preview frame to a shared executor, which dispatches it while holding the
 * preview's callbacks lock.
 */
package app.camera

import android.hardware.Camera
import app.concurrency.CameraExecutors

class PreviewFrameListener(val preview: CameraPreview) : Camera.PreviewCallback {
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        CameraExecutors.executor.execute {
            synchronized(preview.callbacks) {
                preview.dispatchFrame(data)
            }
        }
    }
}
