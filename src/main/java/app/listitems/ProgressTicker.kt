/*
 * Runnable that recomputes a participant's progress, sets it on the holder's donut and reposts
 * itself on the holder's handler every 1000 ms. It repeats until it is removed from that handler.
 */
package app.listitems

import app.extensions.setProgress
import nu.veldezo.event_core.data.model.Participant

class ProgressTicker(
    private val holder: DonutProgressViewHolder,
    private val participant: Participant
) : Runnable {
    override fun run() {
        val stats = participant.calculateProgress()

        holder.binding.progressDonut.setProgress(stats.progressFraction())

        holder.handler.postDelayed(this, 1000)
    }
}
