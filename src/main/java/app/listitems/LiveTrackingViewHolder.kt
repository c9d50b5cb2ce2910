package app.listitems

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
    onClick: (Participant) -> Unit,
    onActionClick: (Participant) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {
    init {
        attachHandler(onClick)
        // The live tracking button gets its own callback, separate from the card's click handler.
        attachSecondaryHandler(binding.liveTrackingButton, onActionClick)

        // Uses the event's primary color, else the colorPrimary resource; parseColor throws on a
        // malformed string.
        binding.progressRing.finishedStrokeColor =
            EventColors.currentEvent?.colorPrimary?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
    }

    override fun clearImage() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }
}
