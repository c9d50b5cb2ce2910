/*
 * Holds the image screen's state as LiveData, which the activity fills in and observes. The
 * activity assigns type and typeId after creation and fills in the string resource fields, and
 * picker callbacks set selectedImageUri. onConfirmPressed either asks to finish when nothing is
 * selected or clears the current selection.
 */
package nu.veldezo.sportid.image

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.mirrorBoolean
import sportid.SportIdRepository
import app.base.ActionHandler

class ImageViewModel(
    val sportIdRepository: SportIdRepository
) : ActionHandler() {
    enum class Type {
        ACCOUNT,
        LOCATION
    }

    /**
     * Must be assigned before it is first read, or access throws.
     */
    lateinit var type: Type
    var typeId = 0L

    @JvmField val isProcessing = MutableLiveData<Boolean>()
    val isProcessingLive = isProcessing as LiveData<Boolean>

    @JvmField val selectedImageUri = MutableLiveData<Uri>()

    @JvmField val errorResId = MutableLiveData<Int>()
    val errorResIdLive = errorResId as LiveData<Int>
    @JvmField val showError = MutableLiveData<Boolean>()
    val showErrorLive = showError.mirrorBoolean()

    @JvmField val shouldFinish = MutableLiveData<Boolean>()
    val shouldFinishLive = shouldFinish.mirrorBoolean()

    @JvmField val titleResId = MutableLiveData<Int>()
    @JvmField val titleChangedResId = MutableLiveData<Int>()
    @JvmField val descriptionResId = MutableLiveData<Int>()
    @JvmField val descriptionChangedResId = MutableLiveData<Int>()
    @JvmField val submitResId = MutableLiveData<Int>()

    /**
     * Example: with a Uri selected, the first press clears it and a second press sets shouldFinish
     * to true.
     */
    fun onConfirmPressed() {
        if (selectedImageUri.value == null) {
            shouldFinish.value = true
        } else {
            selectedImageUri.value = null
        }
    }
}
