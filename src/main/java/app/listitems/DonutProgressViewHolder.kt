/*
 * Holds a participant row whose donut progress is tinted with the event's secondary color, or with
 * the app's accent color when there is none. ProgressTicker reposts itself each second through
 * this holder's main-thread handler. clear() cancels any Coil request on the avatar and empties
 * it.
 */
package app.listitems

import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParticipantItemBinding as ParticipantProgressBinding
import app.theme.EventColors
import coil.clear
import app.worker.ClickableItem
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.setOnItemClickListener as bindClick

class DonutProgressViewHolder(
    val binding: ParticipantProgressBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), ClickableItem {

    /**
     * Bound to the main looper, so runnables posted here may update the views.
     */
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
        binding.avatar.clear()
        binding.avatar.setImageDrawable(null)
    }
}
