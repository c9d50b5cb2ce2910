/*
 * Row holder for a participant in progress with two click targets: the whole row reports its
 * position through onClick, and the action button reports through onActionClick. create inflates
 * the layout without attaching it. The constructor wires both callbacks and tints the progress
 * ring, and clearImage is the Recyclable hook that resets the avatar.
 */
package app.listitems

import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.view.LayoutInflater
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParticipantItemBinding3
import app.listeners.Recyclable
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.setOnItemClickListener as attachHandler
import nu.veldezo.event_core.setOnViewClickListener as attachSecondaryHandler
import nu.veldezo.event_core.data.model.Participant
import coil.clear

class LiveTrackingViewHolder(
    val binding: ParticipantItemBinding3,
    onClick: (Int) -> Unit,
    onActionClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {
    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit, onActionClick: (Int) -> Unit) = LiveTrackingViewHolder(
            DataBindingUtil.inflate<ParticipantItemBinding3>(LayoutInflater.from(parent.context), R.layout.item_update_participant_started, parent, false), onClick, onActionClick
        )
    }

    init {
        attachHandler(onClick)
        // Passes the action button and its own callback to the view-click helper, separately from
        // the row handler above.
        attachSecondaryHandler(binding.actionButton, onActionClick)

        // Same rule as the other participant rows: the event's primary colour if set, else
        // colorPrimary, fixed at construction.
        binding.progressRing.finishedStrokeColor =
            EventColors.currentEvent?.colorPrimary?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
    }

    /**
     * Cancels the avatar's Coil load, then clears its drawable.
     */
    override fun clearImage() {
        binding.avatar.clear()
        binding.avatar.setImageDrawable(null)
    }
}
