/*
 * Base ViewModel that keeps a loading flag and exposes refresh, load-failure and offline streams
 * for screens to observe. Work is bracketed by startLoading and stopLoading, which both switch to
 * Dispatchers.Main because LiveData values must be set on the main thread. stopLoading first waits
 * 200 ms. The other suspend methods forward to one of these two.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.extensions.mirror
import app.extensions.mirrorBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

abstract class ActionHandler : ViewModel() {

    private val loadingState = MutableLiveData(false)
    open val loading: LiveData<Boolean> = loadingState


    /**
     * Triggers a refresh of the data.
     */
    val refreshTrigger = MutableLiveData<Boolean>()
    open val refreshing = refreshTrigger.mirrorBoolean()
    fun refresh() {
        // Sets the value directly, so this has to be called on the main thread or LiveData throws.
        refreshTrigger.value = true
    }

    val loadingFailed: LiveData<Boolean> = MutableLiveData<Boolean>().mirror()
    val offlineEvents: LiveData<Boolean> = MutableLiveData<Boolean>().mirror()


    /**
     * Disables the loading state after a delay of 200 ms.
     */
    suspend fun stopLoading() {
        delay(200)
        withContext(Dispatchers.Main) {
            loadingState.value = false
        }
    }

    suspend fun startLoading() {
        withContext(Dispatchers.Main) {
            // Skipped when the flag is already true, so observers of loading are not notified a
            // second time.
            if (loading.value != true) {
                loadingState.value = true
            }
        }
    }

    /** startLoading and stopLoading under the names the profile and account code call them by. */
    open suspend fun showLoading() = startLoading()
    open suspend fun hideLoading() = stopLoading()
    suspend fun beginAction() = startLoading()
    suspend fun endAction() = stopLoading()
    suspend fun prepareAction() = startLoading()
    suspend fun finishAction() = stopLoading()
}
