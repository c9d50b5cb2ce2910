/*
 * Tells DiffUtil how the adapter's current participants differ from a new list: items match by
 * participantId, and contents match by equality of the whole Participant. The old side reads
 * adapter.participants live, so the diff must be calculated before that list is replaced.
 */
package tracking

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Participant

class ParticipantDiffCallback(
    private val adapter: ParticipantAdapter,
    private val newParticipants: List<Participant>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.participants.size
    override fun getNewListSize(): Int = newParticipants.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        val item = adapter.participants[oldItemPosition]
        val newItem = newParticipants[newItemPosition]
        return item.participantId == newItem.participantId
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        return adapter.participants[oldItemPosition] == newParticipants[newItemPosition]
    }
}
