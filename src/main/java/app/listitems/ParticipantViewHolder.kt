/*
 * Row holder for a participant profile card. It wires the item click, tints the progress bar and
 * clears its image on recycle. Its main-thread handler is what ProgressTicker2 reposts itself on.
 */
package app.listitems

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileCardBaseBinding
import app.listeners.Recyclable
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.setOnItemClickListener as attachHandler
import nu.veldezo.event_core.data.model.Participant
import coil.clear

class ParticipantViewHolder(
    val binding: ProfileCardBaseBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root),
    Recyclable {

    /**
     * Bound to the main looper, so runnables posted here, such as ProgressTicker2, update views on
     * the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    init {
        attachHandler(onClick)

        // Uses the secondary event colour and falls back to colorAccent, unlike the primary colour
        // used by the other participant rows.
        binding.progress.finishedStrokeColor = EventColors.currentEvent?.colorSecondary?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(EventColors.context, R.color.colorAccent)
    }

    override fun clearImage() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }
}
