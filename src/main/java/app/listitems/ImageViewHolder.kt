/*
 * Holds a general update card inflated from its layout and forwards clicks to a callback that
 * takes an Int. clear() cancels any Coil request on the image and empties it. The holder binds no
 * content itself; its binding is public.
 */
package app.listitems

import coil.clear
import nl.meetmijntijd.greatrun.R
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardInfoBinding
import app.worker.ClickableItem
import nu.veldezo.event_core.setOnItemClickListener as bindClick

class ImageViewHolder(val binding: CardInfoBinding, onClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root), ClickableItem {
    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit) = ImageViewHolder(
            DataBindingUtil.inflate<CardInfoBinding>(LayoutInflater.from(parent.context), R.layout.item_update_general, parent, false), onClick
        )
    }


    init {
        bindClick(onClick)
    }

    override fun clear() {
        binding.imageView.clear()
        binding.imageView.setImageDrawable(null)
    }
}
