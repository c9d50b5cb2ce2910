/*
 * Holds one participant card. It forwards clicks by position and colors the progress ring from the
 * current event styling. It also owns a main-looper handler on which the adapter and
 * DuringRaceUpdater post time refreshes. Both one-off binding and the per-second loop go through
 * bindTimes.
 */
package app.participants2

import app.extensions.setProgress
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import app.databinding.ParticipantCardBinding5 as ParticipantBinding
import app.listeners.BindingViewHolder
import app.listeners.Recyclable
import app.theme.EventColors
import coil.clear
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.setOnItemClickListener as setClickListener

class ParticipantViewHolder(
    val binding: ParticipantBinding,
    onClick: (Int) -> Unit
) :
    BindingViewHolder(binding), Recyclable {

    override fun getRootView(): View = binding.contentLayout

    /**
     * Shared per holder. The adapter clears its callbacks on rebind and recycle, so a previous
     * participant's timer stops.
     */
    val handler = Handler(Looper.getMainLooper())

    init {
        setClickListener(onClick)

        // Set the progress ring color from the event styling, or fall back to the app's accent color
        binding.progressRing.setFinishedStrokeColor(
            EventColors.currentEvent?.colorSecondary?.toColorInt() ?: ContextCompat.getColor(
                    EventColors.context,
                    R.color.colorAccent
                )
        )
    }

    /**
     * Bind the status text, progress and elapsed time to the views
     */
    fun bindTimes(participant: Participant) {
        val progress = participant.calculateProgress()

        binding.paceLabel.text = progress.getStatusText(binding.root.context)
        binding.progressRing.setProgress(progress.progressFraction())
        binding.distanceLabel.text = when (participant.state.raceState) {
            // Before the start no elapsed time is shown, and the emptied label drops any recycled
            // text.
            RaceState.BEFORE -> ""
            else -> participant.getElapsedTimeText()
        }
    }

    override fun clearImage() {
        binding.image.clear()
        // Clearing the drawable stops a recycled row from showing the previous avatar.
        binding.image.setImageDrawable(null)
    }
}
