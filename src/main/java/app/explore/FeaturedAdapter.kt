/*
 * Lists featured updates. Each holder binds one entry, and a tap passes its position through
 * FeaturedItemClickHandler back to onItemClick with the item at that position.
 */
package app.explore

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listitems.FeaturedUpdateViewHolder
import nu.veldezo.event_core.data.model.ListUpdate

class FeaturedAdapter(
    val onItemClick: (ListUpdate.Featured) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val items = mutableListOf<ListUpdate.Featured>()

    override fun getItemCount() = items.size

    /**
     * There is only one view type, so every holder is a FeaturedUpdateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeaturedUpdateViewHolder).bindFeatured(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FeaturedUpdateViewHolder.create(parent, onClick = FeaturedItemClickHandler(this))
    }
}
