/*
 * Runnable that rebinds the participant and race state on the holder, then reposts itself on the
 * holder's main-thread handler every 1000 ms, so the elapsed time keeps advancing.
 */
package app.participants

import app.participants.ParticipantViewHolder
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

class ElapsedTimeTicker(
    private val holder: ParticipantViewHolder,
    private val participant: Participant,
    private val raceState: RaceState?
) : Runnable {
    override fun run() {
        holder.bindParticipant(participant, raceState)
        holder.handler.postDelayed(this, 1000)
    }
}
