/*
 * Row holder for a participant card. create inflates the layout without attaching it, and the
 * constructor hooks up the item click and colours the progress donut. clearImage is the Recyclable
 * hook that drops the avatar image before the row is reused.
 */
package app.listitems

import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.view.LayoutInflater
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParticipantCardBinding3
import app.listeners.Recyclable
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.setOnItemClickListener as attachHandler
import nu.veldezo.event_core.data.model.Participant
import coil.clear

class EventViewHolder(
    val binding: ParticipantCardBinding3,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {
    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit) = EventViewHolder(
            DataBindingUtil.inflate<ParticipantCardBinding3>(LayoutInflater.from(parent.context), R.layout.item_update_participant_finished, parent, false), onClick
        )
    }

    init {
        attachHandler(onClick)

        // Uses the current event's primary colour string when an event with one is set, otherwise
        // the colorPrimary resource; a string that Color.parseColor cannot read throws
        // IllegalArgumentException. The colour is read once here, not on each bind.
        binding.progressDonut.finishedStrokeColor =
            EventColors.currentEvent?.colorPrimary?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
    }

    /**
     * Cancels any pending Coil request on the avatar before emptying it, so a late load cannot
     * land in a reused row.
     */
    override fun clearImage() {
        binding.avatarImage.clear()
        binding.avatarImage.setImageDrawable(null)
    }
}
