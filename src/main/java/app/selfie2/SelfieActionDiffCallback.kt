/*
 * Compares the adapter's current items with a new list for DiffUtil, with both checks based on
 * object identity.
 */
package app.selfie2

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.feature.selfie_action.SelfieAction

class SelfieActionDiffCallback(
    private val adapter: SelfieActionAdapter,
    private val newList: List<SelfieAction>
) : DiffUtil.Callback() {

    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // Reusing the identity check means a replaced instance is treated as a removal plus an
        // insertion, never as an in-place change.
        return areContentsTheSame(oldPosition, newPosition)
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // Uses ===, so equal but distinct instances count as different.
        return adapter.items[oldPosition] === newList[newPosition]
    }
}
