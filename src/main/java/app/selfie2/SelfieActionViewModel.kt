/*
 * Backs the selfie action sheet. It exposes the saved image's URI and a deleted flag, each as a
 * mutable source mirrored to a read-only LiveData.
 */
package app.selfie2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.mirror
import app.repository.SelfieRepository
import app.base.ActionHandler

class SelfieActionViewModel(
    val selfieRepository: SelfieRepository
) : ActionHandler() {

    /**
     * Set by SaveImageTempContinuation before the LiveData, so callers can read it without
     * observing.
     */
    var imageUri: Uri? = null
    val mutableImageUri = MutableLiveData<Uri>()
    val imageUriLive: LiveData<Uri> = mutableImageUri.mirror()

    val mutableDeleted = MutableLiveData<Boolean>()
    val deleted: LiveData<Boolean> = mutableDeleted.mirror()

    /**
     * Runs in the caller's coroutine; the continuation switches to Main itself for the LiveData
     * update.
     */
    suspend fun saveImageTemp(context: Context, imageUrl: String) = SaveImageTempContinuation(this, context, imageUrl)()

    /**
     * Launched on viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun deleteSelfie(selfieId: Long) = viewModelScope.launch { DeleteSelfieContinuation(this@SelfieActionViewModel, selfieId)() }
}
