/*
 * Fills the race finish dialog's title, subtitle and body text from each Participant that is
 * emitted, and ignores null emissions.
 */
package app.ixlavia

import androidx.lifecycle.Observer
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment

/**
 * Observer for [Participant].
 */
class ParticipantObserver<T>(private val fragment: IxlaViaDialogFragment) : Observer<T> {
    override fun onChanged(obj: T) {
        val participant = obj as Participant? ?: return
        fragment.dataBinding.apply {
            titleText.text = participant.getElapsedTimeText()

            // When the participant has no race, the name falls back to empty, and that value is
            // used for both the subtitle and the formatted body.
            val raceName = participant.race?.name.orEmpty()
            subtitleText.text = raceName

            bodyText.text = fragment.getString(R.string.race_finish_description, raceName)
        }
    }
}
