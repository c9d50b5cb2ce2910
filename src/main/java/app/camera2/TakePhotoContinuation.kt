/*
 * Takes a picture from inside a suspend function. It gets the camera and its rotation from the
 * holder, or throws if either is unset. It passes the result reference, rotation value and latch
 * to the callback object, then blocks until the latch opens.
 */
package app.camera2

import f9.e_2
import f9.g_2
import io.fotoapparat.exception.camera.CameraException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import p9.h_2

suspend fun takePhoto(cameraHolder: g_2): h_2 {
    val cameraDevice = cameraHolder.c.l()
    cameraDevice.j.b()
    val camera = cameraDevice.e ?: throw UninitializedPropertyAccessException("camera")
    val cameraRotation = cameraDevice.h ?: throw UninitializedPropertyAccessException("imageOrientation")
    val photo = CountDownLatch(1)
    val photoReference = AtomicReference<h_2>()

    // Take picture with callback
    camera.takePicture(null, null, null, e_2(photoReference, cameraRotation.a, photo))

    // Wait for the picture callback
    photo.await()

    // This read happens only after await returns. await blocks the calling thread, not just the
    // coroutine.
    val photoResult: h_2 = photoReference.get()
    // A CameraException from cameraDevice.e() is swallowed, so the captured result is still
    // returned.
    try {
        cameraDevice.e()
    } catch (ignored: CameraException) {
    }
    return photoResult
}
