/*
 * Tells DiffUtil how the adapter's current races differ from newRaces, matching rows by id. The
 * old side reads adapter.races live, so that list must stay unchanged until the diff is computed.
 */
package app.event.ui

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Race

class RaceDiffCallback(private val adapter: RaceAdapter, private val newRaces: List<Race>) :
    DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses Race's equals; false causes the row to be rebound.
        return adapter.races[oldItemPosition] == newRaces[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = adapter.races[oldItemPosition]
        val newItem = newRaces[newItemPosition]

        // When the id matches but the contents differ, DiffUtil reports a change instead of a
        // removal plus an insertion.
        return oldItem.id == newItem.id
    }

    override fun getNewListSize(): Int {
        return newRaces.size
    }

    override fun getOldListSize(): Int {
        return adapter.races.size
    }
}
