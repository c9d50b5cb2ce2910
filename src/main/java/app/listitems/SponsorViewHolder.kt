/*
 * Row holder hosting a horizontal nested list of sponsors. create inflates the layout, and the
 * fields build a horizontal SponsorLayoutManager and a SponsorAdapter. Taps go from that adapter
 * through SponsorSelectHandler to onSponsorClick. The init block attaches both fields to the inner
 * RecyclerView and, unlike the shortcut row, adds no decoration.
 */
package app.listitems

import nl.meetmijntijd.greatrun.R
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding5
import app.timeline.SponsorAdapter
import nu.veldezo.event_core.components.SponsorLayoutManager
import nu.veldezo.event_core.data.model.Sponsor

class SponsorViewHolder(
    val binding: RecyclerBinding5,
    val onSponsorClick: (Sponsor) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ManagedLayoutHolder {
    companion object {
        fun create(parent: ViewGroup, onSponsorClick: (Sponsor) -> Unit) = SponsorViewHolder(
            DataBindingUtil.inflate<RecyclerBinding5>(LayoutInflater.from(parent.context), R.layout.item_horizontal_sponsor_list, parent, false), onSponsorClick
        )
    }

    /**
     * Renamed getter so the property does not clash with the getLayoutManager override, which
     * returns this same instance.
     */
    @get:JvmName("getSponsorLayoutManager") val layoutManager =
        SponsorLayoutManager(
            binding.root.context,
            RecyclerView.HORIZONTAL,
            false
        )

    var itemDecoration: RecyclerView.ItemDecoration? = null


    /**
     * Handing this holder over during construction works because onSponsorClick is a constructor
     * property, assigned before this initialiser, and is read only on a tap.
     */
    val adapter = SponsorAdapter(
        onSponsorClick = SponsorSelectHandler(this),

    )

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    /**
     * Must stay after the layoutManager and adapter initialisers, since Kotlin runs them in
     * declaration order.
     */
    init {
        binding.recyclerView.apply {
            layoutManager = this@SponsorViewHolder.layoutManager
            adapter = this@SponsorViewHolder.adapter
        }
    }
}
