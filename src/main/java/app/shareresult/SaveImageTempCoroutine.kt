/*
 * Writes a bitmap as a PNG to the app cache, wraps it in a FileProvider content uri and passes
 * that uri to the callback on the main thread. An exception before the callback skips it and is
 * only logged, while loading is stopped either way.
 */
package app.shareresult

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import appctx.AppContextHolder
import app.extensions.formatTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import nl.meetmijntijd.greatrun.R
import java.io.File
import java.io.FileOutputStream
import java.util.Date

suspend fun SaveImageTempCoroutine(
    vm: EventDetailViewModel,
    bitmap: Bitmap,
    callback: ((Uri) -> Unit)?
) {
    vm.startLoading()
    try {
        // The file is named with the current time stamp.
        val filename = "IMG_${
            formatTimestamp(
                Date()
            )
        }.png"
        val file = File(AppContextHolder.context.cacheDir, filename)
        file.createNewFile()

        // Write bitmap to cache file
        FileOutputStream(file).apply {
            // Quality 100 has no effect, since PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
            close()
        }

        val uri = FileProvider.getUriForFile(
            AppContextHolder.context,
            AppContextHolder.context.getString(R.string.file_provider),
            file
        )

        withContext(Dispatchers.Main) {
            SaveImageCallbackCoroutine(callback, uri)
        }
    } catch (e: Exception) {
        Timber.d(e)
    }

    vm.stopLoading()
}
