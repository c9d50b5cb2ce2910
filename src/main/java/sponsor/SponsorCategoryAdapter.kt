/*
 * Shows sponsor categories, each row holding a title, an HTML description and a nested grid of
 * sponsors. submitList diffs a new category list against the current one before replacing it, and
 * binding a row diffs its inner sponsor adapter in the same way. Taps on any sponsor reach the
 * single callback given at construction.
 */
package sponsor

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import viewbinding.SponsorCategoryBinding

class SponsorCategoryAdapter(val onSponsorClick: (Sponsor) -> Unit) :
    RecyclerView.Adapter<SponsorCategoryViewHolder>() {

    val categories = mutableListOf<SponsorCategory>()

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: SponsorCategoryViewHolder, position: Int) {
        with(holder) {
            val item = categories[position]

            // Set the grid layout span count
            layoutManager.spanCount = if (item.items.size > 1) 2 else 1

            // Set title
            binding.title.isVisible = !item.title.isNullOrEmpty()
            binding.title.text = item.title

            // Update adapter data
            adapter.apply {
                // The diff has to be computed before the list is cleared, because the callback
                // reads the old sponsors from the adapter itself.
                val diffResult = DiffUtil.calculateDiff(SponsorDiffCallback(adapter, item.items))
                sponsors.clear()
                sponsors.addAll(item.items)
                diffResult.dispatchUpdatesTo(adapter)
            }

            // Set description
            binding.description.isVisible = !item.description.isNullOrEmpty()
            // Null is skipped here; the view is already hidden in that case, so stale text left in
            // a recycled row is not seen.
            item.description?.let {
                binding.description.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // Lets links parsed from the HTML respond to taps.
            binding.description.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SponsorCategoryViewHolder(
            SponsorCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        ) { onSponsorClick(it) }
}

/** Shows [list] in place of the current categories, animating the difference. */
fun SponsorCategoryAdapter.submitList(list: List<SponsorCategory>) {
    // Same order as in binding: diff against the old categories first, then replace them.
    val diff = androidx.recyclerview.widget.DiffUtil.calculateDiff(SponsorCategoryDiffCallback(this, list))
    categories.clear()
    categories.addAll(list)
    diff.dispatchUpdatesTo(this)
}
