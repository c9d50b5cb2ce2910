// Stand-ins for Fotoapparat's photo results (see io/fotoapparat/Fotoapparat.kt): the picture taken,
// handed to the caller's callback on the main thread. Not the real library.
package io.fotoapparat.result

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

data class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)

class PhotoResult(private val photo: () -> BitmapPhoto?) {
    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult(photo)
}

class PendingResult<T>(private val result: () -> T?) {
    fun whenAvailable(callback: (T?) -> Unit) {
        // Runs on the caller's thread; the library uses a background thread.
        val value = result()
        Handler(Looper.getMainLooper()).post { callback(value) }
    }
}
