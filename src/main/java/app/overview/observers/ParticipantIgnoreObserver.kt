/*
 * Observer whose body runs only for a true or non-null value, which it casts to Participant; null
 * and false values skip the body.
 */
package app.overview.observers

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant

class ParticipantIgnoreObserver<T> : Observer<T> {
    override fun onChanged(t: T) {
        if (when (t) {
                is Boolean -> t == true
                else -> t != null
            }
        ) {
            val participant = t as Participant
        }
    }
}
