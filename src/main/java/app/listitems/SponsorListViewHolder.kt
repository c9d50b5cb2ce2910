/*
 * Builds a horizontal sponsor row. At construction the holder creates a SponsorLayoutManager and a
 * SponsorAdapter and attaches both to its inner RecyclerView. Clicks from the adapter pass through
 * SponsorClickHandler back to this holder's onSponsorClick. The same layout manager is returned
 * from getLayoutManager for ManagedLayoutHolder.
 */
package app.listitems

import nl.meetmijntijd.greatrun.R
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding5
import app.timeline.SponsorAdapter
import app.listitems.ManagedLayoutHolder
import nu.veldezo.event_core.components.SponsorLayoutManager
import nu.veldezo.event_core.data.model.Sponsor

/**
 * View holder which contains the [SponsorLayoutManager] for horizontal scrolling of sponsors
 */
class SponsorListViewHolder(
    val binding: RecyclerBinding5,
    val onSponsorClick: (Sponsor) -> Unit
) :
    RecyclerView.ViewHolder(binding.root), ManagedLayoutHolder {
    companion object {
        fun create(parent: ViewGroup, onSponsorClick: (Sponsor) -> Unit) = SponsorListViewHolder(
            DataBindingUtil.inflate<RecyclerBinding5>(LayoutInflater.from(parent.context), R.layout.item_horizontal_sponsor_list, parent, false), onSponsorClick
        )
    }

    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * getLayoutManager override below.
     */
    @get:JvmName("getSponsorLayoutManager") val layoutManager =
        SponsorLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

    override fun getLayoutManager(): RecyclerView.LayoutManager = layoutManager


    var itemDecoration: RecyclerView.ItemDecoration? = null

    val adapter = SponsorAdapter(false, SponsorClickHandler(this))

    init {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

}
