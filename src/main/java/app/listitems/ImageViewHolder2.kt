/*
 * Row holder for an image card with no click wiring of its own: onClick is only stored, and
 * clearImage resets the image for reuse.
 */
package app.listitems

import nl.meetmijntijd.greatrun.R
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBinding2
import app.listeners.Recyclable
import coil.clear

class ImageViewHolder2(
    val binding: CardImageBinding2,
    val onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {
    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit) = ImageViewHolder2(
            DataBindingUtil.inflate<CardImageBinding2>(LayoutInflater.from(parent.context), R.layout.item_update_selfie, parent, false), onClick
        )
    }


    /**
     * Disposes the Coil request on the icon first, then sets a null drawable so the row stays
     * empty until rebound.
     */
    override fun clearImage() {
        binding.iconImageView.clear()
        binding.iconImageView.setImageDrawable(null)
    }
}
