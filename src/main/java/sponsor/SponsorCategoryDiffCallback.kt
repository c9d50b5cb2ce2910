/*
 * Lets DiffUtil compare the adapter's current categories with a new list. It reads the old side
 * live from the adapter, so it must run before that list changes.
 */
package sponsor

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.SponsorCategory

class SponsorCategoryDiffCallback(
    private val adapter: SponsorCategoryAdapter,
    private val newCategories: List<SponsorCategory>,
) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.categories.size

    override fun getNewListSize() = newCategories.size

    /**
     * Identity falls back to full equality, so an edited category counts as a removal plus an
     * insertion.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.categories[oldItemPosition] == newCategories[newItemPosition]
}
