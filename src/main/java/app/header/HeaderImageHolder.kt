package app.header

import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderImageBinding
import app.listeners.Recyclable
import app.ui.handlers.ViewModelScopes
import nu.veldezo.event_core.ColorStateListsKt

class HeaderImageHolder(
    val binding: HeaderImageBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    init {
        ColorStateListsKt.setOnItemClickListener(this, onClick)
    }

    /**
     * Called before the holder is reused, so a pending image load cannot land on another item's
     * view and the old picture is not shown.
     */
    override fun clear() {
        ViewModelScopes.clear(binding.image)
        binding.image.setImageDrawable(null)
    }
}
