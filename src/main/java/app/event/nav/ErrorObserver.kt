/*
 * Shows a network error from a LiveData in the event main activity's snackbar, using the error's
 * own display message. Null values and Boolean values show nothing, and an error whose display
 * message is null is skipped as well.
 */
package app.event.nav

import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.shared.data.model.NetworkError

class ErrorObserver<T>(val activity: EventMainActivity) : Observer<T> {
    override fun onChanged(t: T?) {
        when (t) {
            is Boolean -> {
                if (t == false) {
                    return
                }

                // A true Boolean is not a NetworkError, so nothing is shown.
                val t = t as? NetworkError ?: return
                val message = t.getDisplayMessage(activity) ?: return

                activity.snackbar.apply {
                    setMessage(message)
                    show()
                }
            }
            null -> return
            else -> {
                // Any value that is neither null nor a Boolean is treated as a NetworkError here.
                val message = (t as NetworkError).getDisplayMessage(activity) ?: return

                activity.snackbar.apply {
                    setMessage(message)
                    show()
                }
            }
        }
    }
}
