/*
 * Refreshes a participant row's times, then re-posts itself on the holder's main-thread handler
 * each second.
 */
package app.participants2

import nu.veldezo.event_core.data.model.Participant

class DuringRaceUpdater(
    private val viewHolder: ParticipantViewHolder,
    private val participant: Participant
) : Runnable {
    override fun run() {
        viewHolder.bindTimes(participant)
        viewHolder.handler.postDelayed(this, 1000)
    }
}
