/*
 * Opens the ixla-via dialog once per participant, when the observed participant's race state is
 * AFTER. Ids that already had the dialog are kept as a list in PreferenceStore, so later emissions
 * for the same participant do nothing.
 */
package app.event.nav

import androidx.lifecycle.Observer
import app.preferences.PreferenceStore
import app.navigation.actions.ActionGlobalIxlaViaDialog
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.event_main.EventMainActivity
import nu.veldezo.event_core.navigateSafe as safeNavigate

class ParticipantObserver<T>(val activity: EventMainActivity) : Observer<T> {
    override fun onChanged(t: T?) {
        if (t == null) {
            return
        }

        val participant = t as Participant

        if (participant.state.raceState == RaceState.AFTER) {
            val finishShown = PreferenceStore.getIxlaViaShown().toMutableList()

            if (!finishShown.contains(participant.participantId)) {
                // The id is stored before navigating, so a second AFTER emission that comes right
                // after finds it and skips the dialog.
                finishShown.add(participant.participantId)
                PreferenceStore.setIxlaViaShown(finishShown)

                activity.navController.safeNavigate(
                    ActionGlobalIxlaViaDialog(participantId = participant.participantId)
                )
            }
        }
    }
}
