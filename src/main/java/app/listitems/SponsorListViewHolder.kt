package app.listitems

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding
import app.timeline.SponsorAdapter
import app.listitems.ManagedLayoutHolder
import nu.veldezo.event_core.components.SponsorLayoutManager
import nu.veldezo.event_core.data.model.Sponsor

/**
 * View holder which contains the [SponsorLayoutManager] for horizontal scrolling of sponsors
 */
class SponsorListViewHolder(
    private val binding: RecyclerBinding,
    val onSponsorClick: (Sponsor) -> Unit
) :
    RecyclerView.ViewHolder(binding.root), ManagedLayoutHolder {
    /**
     * Horizontal layout that is not reversed.
     */
    override val layoutManager =
        SponsorLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

    var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * The sponsor adapter is created once per holder, and clicks go back through this holder's
     * onSponsorClick.
     */
    init {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = SponsorAdapter(false, SponsorClickHandler(this))
    }
}
