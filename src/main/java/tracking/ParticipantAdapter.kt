/*
 * Recycler adapter that shows one ParticipantViewHolder per entry of its mutable participants
 * list, which ParticipantDiffCallback also reads as the old list. Binding fills initials, name,
 * position and avatar. A racing participant then gets a ParticipantUpdater posted to the holder's
 * handler, while participants before or after the race are bound once. Queued callbacks are
 * dropped when a holder is rebound or recycled, and for all collected handlers when the adapter is
 * detached.
 */
package tracking

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.load
import app.databinding.ParticipantRowBinding as PagerItemParticipantBinding
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import participant.ParticipantUpdater
import participant.ParticipantViewHolder

class ParticipantAdapter(
    private val onItemClick: ((Participant) -> Unit),
) : RecyclerView.Adapter<ViewHolder>() {

    val participants = mutableListOf<Participant>()
    /**
     * Each bind of a racing participant appends that holder's handler, so one handler can appear
     * several times; the list is only used to cancel callbacks on detach.
     */
    val handlers = mutableListOf<Handler>()

    override fun getItemCount(): Int = participants.size

    override fun getItemViewType(position: Int) = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The position is resolved against the current list at click time, so the callback
        // receives whatever participant is there by then.
        val onClickListener: (Int) -> Unit = { position ->
            onItemClick.invoke(participants[position])
        }

        return ParticipantViewHolder(
            PagerItemParticipantBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
            onClickListener,
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = participants[position]

        if (holder is ParticipantViewHolder) {
            // Remove any previous updates
            holder.handler.removeCallbacksAndMessages(null)
            holder.clearImage()

            holder.binding.apply {
                stateButton.setProfileState(item)

                // Show profile initials
                rankText.text = item.getInitials()

                // Show profile name
                timeText.text = item.getFullName()

                // Show current position
                distanceText.text = item.getCurrentPositionText()

                // Load avatar image
                item.profile?.avatarUrl?.let { url ->
                    avatarImage.load(url)
                }

                // Show profile initials if no avatar is available
                rankText.isGone = item.profile?.avatarUrl != null
            }

            // Any other race state leaves the holder with the bound fields only, without
            // bindParticipant or an updater.
            when (item.state.raceState) {
                // Keep updating the approximate position while racing
                RaceState.DURING -> {
                    holder.handler.post(
                        ParticipantUpdater(holder, item),
                    )

                    // Registered so that onDetachedFromRecyclerView can stop this holder's pending
                    // updates.
                    handlers.add(holder.handler)
                }
                RaceState.AFTER, RaceState.BEFORE -> {
                    holder.bindParticipant(item)
                }
                else -> {}
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        handlers.forEach { it.removeCallbacksAndMessages(null) }
    }

    /**
     * Stops callbacks queued for the previous participant from running after the holder is reused
     * for another one.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ParticipantViewHolder) {
            holder.handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Returns -1 when no participant has the given id.
     */
    fun indexOfParticipant(id: Long?): Int {
        return participants.indexOfFirst { it.participantId == id }
    }
}
