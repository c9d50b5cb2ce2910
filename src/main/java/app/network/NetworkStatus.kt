/*
 * Publishes network errors app-wide through one LiveData, which is written only on the main
 * thread.
 */
package app.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.shared.data.model.NetworkError

/**
 * The app-wide channel for failed calls: unwrapData hands each error here and the open screen shows
 * it in a snackbar.
 */
object NetworkStatus {
    private val mutableError = MutableLiveData<NetworkError?>()
    /**
     * Exposed as read-only, so only handle can set it.
     */
    val error: LiveData<NetworkError?> = mutableError

    /**
     * Posts to the main thread, so a call finishing on any thread may report. The screens showing
     * then get the error; it is cleared at once, so a screen that starts or comes back later does
     * not show it again.
     */
    fun handle(networkError: NetworkError) {
        // Each call creates a new Handler on the main looper; the errors are posted in the order
        // in which handle was called.
        Handler(Looper.getMainLooper()).post {
            mutableError.value = networkError
            // Active observers are called with the error and then straight away with null, so
            // observers must ignore null.
            mutableError.value = null
        }
    }
}
