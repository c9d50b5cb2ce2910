/*
 * Binds a participant's progress, pace, finish time and elapsed time into a list row. The donut
 * colour is set once at construction from the current event. ParticipantUpdater reposts
 * bindParticipant on this holder's main-thread handler each second to keep the row current.
 */
package participant

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParticipantRowBinding
import app.listeners.Recyclable
import app.theme.EventColors as AppState
import app.extensions.setProgress
import coil.clear
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.setOnItemClickListener as bindHandler
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState

class ParticipantViewHolder(
    val binding: ParticipantRowBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    // Used by ParticipantUpdater to schedule the next refresh
    val handler = Handler(Looper.getMainLooper())

    init {
        bindHandler(onClick)

        // Event color, falling back to the accent color
        val eventColor = AppState.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
        binding.progressDonut.setFinishedStrokeColor(
            eventColor ?: ContextCompat.getColor(AppState.context, R.color.colorAccent)
        )
    }

    fun bindParticipant(participant: Participant) {
        val stats = participant.calculateProgress()

        // The pace field receives the status text, while statusText below receives the elapsed
        // time.
        binding.paceText.text = stats.getStatusText(binding.root.context)

        // Progress donut
        binding.progressDonut.setProgress(stats.progressFraction())

        // Finish time
        binding.nameText.text = when (stats.participant.state) {
            // AFTER and FINISHED show the actual finish time, and DURING shows the expected one.
            // Both come from the same formatFinishTime call and differ only in the string
            // resource.
            ParticipantState.AFTER,
            ParticipantState.FINISHED ->
                itemView.context.getString(
                    R.string.tracking_participant_finish_time,
                    stats.formatFinishTime()
                )

            ParticipantState.DURING ->
                itemView.context.getString(
                    R.string.tracking_participant_expected_finish_time,
                    stats.formatFinishTime()
                )

            // These states set empty text, so a reused row does not keep a previous participant's
            // time.
            ParticipantState.BEFORE,
            ParticipantState.DID_NOT_FINISH,
            ParticipantState.DISQUALIFIED,
            ParticipantState.DID_NOT_START -> ""
        }

        // Status text
        binding.statusText.text = participant.getElapsedTimeText()
    }

    /**
     * Cancels any pending image load before clearing, so a late load cannot fill the recycled row.
     */
    override fun clearImage() {
        binding.avatarImage.clear()
        binding.avatarImage.setImageDrawable(null)
    }
}
