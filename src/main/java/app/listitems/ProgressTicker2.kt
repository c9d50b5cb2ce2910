/*
 * Runnable that refreshes a participant's progress view on the holder's handler.
 */
package app.listitems

import app.extensions.setProgress
import nu.veldezo.event_core.data.model.Participant

class ProgressTicker2(
    private val holder: ParticipantViewHolder,
    private val participant: Participant,
) : Runnable {
    override fun run() {
        val stats = participant.calculateProgress()
        holder.binding.progress.setProgress(stats.progressFraction)
        // Reposts itself after 1000 ms, so it keeps running until removed from the handler.
        holder.handler.postDelayed(this, 1000)
    }
}
