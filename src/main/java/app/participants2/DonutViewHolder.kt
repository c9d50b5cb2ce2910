/*
 * Holds one participant row whose progress ring is tinted from the current event's secondary
 * color, or the app accent color when no event color is set; its main-thread handler is the one
 * ProgressUpdater reposts itself on.
 */
package app.participants2

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.databinding.ParticipantBinding5
import coil.clear
import app.listeners.Recyclable
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.setOnItemClickListener as setItemClickListener

internal class DonutViewHolder(
    val binding: ParticipantBinding5,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {
    val handler: Handler = Handler(Looper.getMainLooper())

    init {
        setItemClickListener(onClick)
        binding.progressView.setFinishedStrokeColor(
            EventColors.currentEvent?.colorSecondary?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(EventColors.context, R.color.colorAccent),
        )
    }

    override fun clearImage() {
        // Cancels any pending Coil load before blanking the view, so a late image cannot land on a
        // reused row.
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }
}
