package app.header

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderImageBinding
import app.listeners.Recyclable
import coil.clear
import nu.veldezo.event_core.setOnItemClickListener

class HeaderImageHolder(
    val binding: HeaderImageBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    init {
        setOnItemClickListener(onClick)
    }

    /**
     * Called before the holder is reused, so a pending image load cannot land on another item's
     * view and the old picture is not shown.
     */
    override fun clear() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
    }
}
