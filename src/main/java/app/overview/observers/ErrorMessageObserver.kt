/*
 * Shows a set error value as a NetworkError message in the activity's snackbar. Null and false
 * values are skipped, and an error with no display message shows nothing.
 */
package app.overview.observers

import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity
import nu.veldezo.shared.data.model.NetworkError

class ErrorMessageObserver<T>(private val activity: MireRiaMainActivity) : Observer<T> {
    override fun onChanged(t: T) {
        if (when (t) {
                is Boolean -> t != true
                else -> t == null
            }
        ) return

        val networkError = t as NetworkError
        val message = networkError.getDisplayMessage(activity) ?: return

        activity.snackbar.apply {
            setMessage(message)
            show()
        }
    }
}
