/*
 * Rebinds a participant to its view holder every second by reposting itself on the holder's
 * handler.
 */
package participant

import nu.veldezo.event_core.data.model.Participant

class ParticipantUpdater(private val holder: ParticipantViewHolder, private val participant: Participant) : Runnable {

    override fun run() {
        holder.bindParticipant(participant)
        holder.handler.postDelayed(this, 1000)
    }
}
