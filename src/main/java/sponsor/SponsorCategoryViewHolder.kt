/*
 * Holds one category row and owns its nested sponsor grid: a two-column vertical grid layout
 * manager, a sponsor adapter that forwards taps, and spacing between cells. Binding later changes
 * the span count and refills the adapter, so both are exposed.
 */
package sponsor

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Sponsor
import viewbinding.SponsorCategoryBinding

class SponsorCategoryViewHolder(
    val binding: SponsorCategoryBinding,
    onSponsorClick: (Sponsor) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    val layoutManager = GridLayoutManager(binding.root.context, 2, RecyclerView.VERTICAL, false)
    val adapter = SponsorAdapter { onSponsorClick(it) }

    init {
        with(binding.root.resources) {
            binding.recycler.addItemDecoration(
                SponsorSpacingDecoration(getDimensionPixelSize(R.dimen.spacing_general_small))
            )
        }
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
    }
}
