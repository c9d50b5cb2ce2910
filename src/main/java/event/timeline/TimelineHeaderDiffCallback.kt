/*
 * Compares the adapter's current components with a new list for DiffUtil; a row counts as the same
 * item only when its components are equal, so a changed component is reported as removed and
 * reinserted.
 */
package event.timeline

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.TimelineHeaderComponent

class TimelineHeaderDiffCallback(
    val adapter: TimelineHeaderAdapter,
    val newList: List<TimelineHeaderComponent>
) : DiffUtil.Callback() {
    /**
     * Old sizes and items are read live from adapter.components, so the diff must run before that
     * list is replaced.
     */
    override fun getOldListSize() = adapter.components.size
    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.components[oldItemPosition] == newList[newItemPosition]
}
