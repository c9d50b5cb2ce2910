/*
 * Navigates to the destination that the emitted participant gives through getNavigationAction.
 * Null and false values are skipped, and each emitted participant triggers a navigation.
 */
package app.overview.observers

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity
import nu.veldezo.event_core.navigateSafe as navigateTo

class ParticipantDetailObserver<T>(private val activity: MireRiaMainActivity) : Observer<T> {
    override fun onChanged(t: T) {
        if (when (t) {
                is Boolean -> t != true
                else -> t == null
            }
        ) return

        val participant = t as Participant
        activity.navController.navigateTo(participant.getNavigationAction())
    }
}
