/*
 * Refreshes a row's progress ring from the participant's calculated progress, then reposts itself
 * on the holder's handler to repeat every second.
 */
package app.participants2

import app.extensions.setProgress
import nu.veldezo.event_core.data.model.Participant

internal class ProgressUpdater(private val holder: DonutViewHolder, private val participant: Participant) : Runnable {
    override fun run() {
        holder.binding.progressView.setProgress(participant.calculateProgress().progress)
        holder.handler.postDelayed(this, 1000L)
    }
}
