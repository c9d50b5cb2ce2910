/*
 * Navigates the event main activity to a participant when the observed value changes. It uses the
 * participant's own navigation action and the navigateSafe extension on the activity's
 * NavController, and a null or false value does nothing.
 */
package app.event.nav

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.navigateSafe as safeNavigate

class NavigateToParticipantObserver<T>(val activity: EventMainActivity) : Observer<T> {
    override fun onChanged(t: T?) {
        when (t) {
            is Boolean -> {
                if (t == true) {
                    val t = t as Participant

                    activity.navController.safeNavigate(t.getNavigationAction())
                }
            }
            null -> {}
            else -> {
                val participant = t as Participant

                activity.navController.safeNavigate(participant.getNavigationAction())
            }
        }
    }
}
