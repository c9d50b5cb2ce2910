/*
 * Shows a participant card with a donut progress, a status, a name or position, and an elapsed
 * time. bindParticipant derives all of these from the participant's last passing, or from the
 * start when there is none. ElapsedTimeTicker calls it again each second through this holder's
 * handler. clear() empties the image.
 */
package app.participants

import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.theme.EventColors
import app.databinding.ParticipantCardBinding
import app.worker.ClickableItem
import nu.veldezo.event_core.setOnItemClickListener as bindClick
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nl.meetmijntijd.greatrun.R
import app.util.currentTime

class ParticipantViewHolder(
    private val binding: ParticipantCardBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), ClickableItem {

    val handler = Handler(Looper.getMainLooper())

    init {
        bindClick(onClick)

        // Set progress color to event color
        binding.progressDonut.setFinishedStrokeColor(
            EventColors.currentEvent?.colorSecondary?.toColorInt()
                ?: ContextCompat.getColor(EventColors.context, R.color.colorAccent)
        )
    }

    override fun clear() {
        binding.image.clearImage()
        binding.image.setImageDrawable(null)
    }

    fun bindParticipant(participant: Participant, raceState: RaceState?) {
        // The progress and the elapsed time are both measured against this checkpoint, not against
        // the current moment.
        val checkpoint = participant.lastPassing ?: participant.start
        val stats = participant.calculateProgress(time = checkpoint)

        // Before the race, this line shows the start number instead of a position, or an empty
        // string when there is none. This choice follows the raceState argument, while the time
        // text below follows the participant's own state.
        binding.nameText.text = if (raceState == RaceState.BEFORE) {
            participant.startNumber ?: ""
        } else {
            participant.getCurrentPositionText()
        }
        binding.statusText.text = stats.getStatusText(binding.root.context)
        binding.progressDonut.progress = stats.progressFraction()
        // The time stays blank until the participant's own state leaves BEFORE.
        binding.timeText.text = if (participant.state.raceState == RaceState.BEFORE) {
            ""
        } else {
            participant.elapsedTimeText(currentTime(), checkpoint)
        }
    }
}
