package app.listitems

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBinding2
import app.listeners.Recyclable
import coil.clear

class ImageViewHolder2(
    val binding: CardImageBinding2,
    val onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    /**
     * Called on recycle so a reused holder never shows the previous item's image.
     */
    override fun clearImage() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }
}
