package app.listitems

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardInfoBinding
import app.worker.ClickableItem
import nu.veldezo.event_core.setOnItemClickListener as bindClick

/**
 * Card holder that only handles clicks and image reset.
 */
class ImageViewHolder(private val binding: CardInfoBinding, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root), ClickableItem {

    init {
        bindClick(onClick)
    }

    /**
     * Clears the image so a recycled holder does not keep the previous picture.
     */
    override fun clear() {
        binding.image.clearImage()
        binding.image.setImageDrawable(null)
    }
}
