/*
 * Shows a featured update as a card with an image loaded through Coil, a title, a subtitle and a
 * formatted publish time. Clicks go to a callback that takes an Int.
 */
package app.listitems

import coil.clear
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardTextBinding
import app.worker.ClickableItem
import coil.load
import nu.veldezo.event_core.setOnItemClickListener as bindClick
import nu.veldezo.event_core.data.model.ListUpdate
import app.util.formatTime

class FeaturedUpdateViewHolder(
    private val binding: CardTextBinding,
    onClick: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root), ClickableItem {

    companion object {
         fun create(parent: ViewGroup, onClick: (Int) -> Unit) = FeaturedUpdateViewHolder(
             CardTextBinding.inflate(
                 LayoutInflater.from(parent.context),
                 parent,
                 false
             ),
             onClick
         )
    }

    init {
        bindClick(onClick)
    }

    fun bindFeatured(item: ListUpdate.Featured) {
        binding.apply {
            // Cancels any pending Coil request and drops the old image before the new load starts.
            // Without this, a reused card could show the previous item's icon until the new one
            // arrives.
            clear()

            icon.load(item.imageUrl)
            titleText.text = item.title
            subtitleText.text = item.subtitle
            detailText.text = formatTime(item.publishedFrom)
        }

    }

    override fun clear() {
        binding.icon.clear()
        binding.icon.setImageDrawable(null)
    }
}
