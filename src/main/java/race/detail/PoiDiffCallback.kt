/*
 * Gives DiffUtil the adapter's current POI list as the old list and the given list as the new one,
 * comparing entries by equality.
 */
package race.detail

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Poi

class PoiDiffCallback(
    val adapter: PoiListAdapter,
    val pois: List<Poi>
) : DiffUtil.Callback() {

    /**
     * Identity reuses equality, so an edited POI counts as a removal plus an insertion rather than
     * a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.pois[oldItemPosition] == pois[newItemPosition]

    override fun getNewListSize(): Int =
        pois.size

    override fun getOldListSize(): Int =
        adapter.pois.size
}
