/*
 * Gives DiffUtil the adapter's current items as the old list and a candidate list as the new one.
 * The adapter must therefore compute the diff before it replaces its items.
 */
package app.participants2

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Participant

/**
 * This DiffUtil.Callback compares two lists of participants by their IDs and contents, used to
 * efficiently update the RecyclerView when the participants list changes
 */
class ParticipantDiffCallback(
    private val adapter: ParticipantsAdapter,
    private val newItems: List<Any>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.items.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition].let { old ->
            newItems[newItemPosition].let { new ->
                if (old is Participant && new is Participant) {
                    // Identity is the participant ID alone, so a changed participant with the same
                    // ID counts as updated, not removed and inserted.
                    old.participantId == new.participantId
                } else {
                    // Marker strings such as "load_next" or "empty" never match, so they are
                    // removed and re-inserted on each update.
                    false
                }
            }
        }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition].let { old ->
            newItems[newItemPosition].let { new ->
                if (old is Participant && new is Participant) {
                    // Uses Participant equality. A false result makes DiffUtil rebind that row.
                    old == new
                } else {
                    false
                }
            }
        }
}
