/*
 * Diffs the adapter's current races against a new list, matching entries by id and redrawing them
 * when equals differs; it reads adapter.races as the old list, so it must run before that list is
 * replaced.
 */
package app.participants2

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Race

internal class RaceDiffCallback(
    private val adapter: RaceAdapter,
    private val newRaces: List<Race>,
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.races[oldItemPosition].id == newRaces[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.races[oldItemPosition] == newRaces[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newRaces.size
    }

    override fun getOldListSize(): Int {
        return adapter.races.size
    }
}
