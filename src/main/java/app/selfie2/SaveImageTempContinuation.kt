/*
 * Downloads an image with Coil and writes it to a file in the app cache dir. It then exposes the
 * file as a FileProvider content URI on the view model, both as a plain field and through its
 * LiveData. Loading is shown before the work and hidden after it.
 */
package app.selfie2

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import appctx.AppContextHolder
import coil.Coil
import coil.request.ImageRequest
import app.extensions.formatTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import nl.meetmijntijd.greatrun.R
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class SaveImageTempContinuation(
    private val viewModel: SelfieActionViewModel,
    private val context: Context,
    private val imageUrl: String
) {
    suspend operator fun invoke() {
        viewModel.showLoading()

        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .build()

        // A failed load gives a null drawable, which skips saving; loading is still hidden below.
        val bitmap = Coil.imageLoader(context).execute(request).drawable?.toBitmap()

        if (bitmap != null) {
            try {
                // Two saves with the same timestamp share a filename: createNewFile then leaves
                // the existing file, and FileOutputStream overwrites it.
                val filename = "IMG_${formatTimestamp(Date())}.png"
                val storageLoc =
                    File(AppContextHolder.context.cacheDir, filename).also {
                        it.createNewFile()
                    }

                val fos = FileOutputStream(storageLoc)
                // Written as JPEG at quality 95.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos)
                fos.close()

                // The authority comes from R.string.file_provider and must match a provider whose
                // paths cover the cache dir. Otherwise getUriForFile throws, which the catch below
                // absorbs.
                val contentUri = FileProvider.getUriForFile(
                    AppContextHolder.context,
                    AppContextHolder.context.getString(R.string.file_provider),
                    storageLoc
                )

                // The plain field is readable at once; the LiveData value needs the main thread,
                // hence withContext below.
                viewModel.imageUri = contentUri

                withContext(Dispatchers.Main) {
                    viewModel.mutableImageUri.value = contentUri
                }
            } catch (e: Exception) {
                // Any failure inside the try is logged at debug level and swallowed, so imageUri
                // keeps its previous value.
                Timber.d(e)
            }
        }

        viewModel.hideLoading()
    }
}
