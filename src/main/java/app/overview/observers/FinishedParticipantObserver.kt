/*
 * Opens the ActionGlobalIxlaViaDialog destination once per participant, when a participant in the
 * AFTER or FINISHED state is emitted; other states and null do nothing. The ids already shown are
 * a list kept in PreferenceStore.
 */
package app.overview.observers

import androidx.lifecycle.Observer
import app.navigation.actions.ActionGlobalIxlaViaDialog
import app.preferences.PreferenceStore
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.feature.events_overview_main.MireRiaMainActivity
import nu.veldezo.event_core.navigateSafe as navigateTo

class FinishedParticipantObserver<T>(private val activity: MireRiaMainActivity) : Observer<T> {
    override fun onChanged(t: T) {
        if (t == null)
            return

        val participant = t as Participant
        if (participant.state == ParticipantState.AFTER || participant.state == ParticipantState.FINISHED) {
            val shownForParticipants = PreferenceStore.getIxlaViaShown().toMutableList()

            if (shownForParticipants.contains(participant.participantId))
                return

            // The id is saved before navigating, so a later emission for the same participant
            // returns at the check above.
            shownForParticipants.add(participant.participantId)

            PreferenceStore.setIxlaViaShown(shownForParticipants)

            activity.navController.navigateTo(ActionGlobalIxlaViaDialog(participant.participantId))
        }
    }
}
