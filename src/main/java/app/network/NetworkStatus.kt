package app.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.shared.data.model.NetworkError

/**
 * The app-wide channel for failed calls: unwrapData hands each error here and the open screen shows
 * it in a snackbar.
 */
object NetworkStatus {
    private val mutableError = MutableLiveData<NetworkError?>()
    val error: LiveData<NetworkError?> = mutableError

    /** Posts, so a call finishing on any thread may report. */
    fun handle(networkError: NetworkError) {
        mutableError.postValue(networkError)
    }
}
