package app.event.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBinding
import nu.veldezo.event_core.setOnItemClickListener as setOnItemClick

/**
 * String clicks are wired once at creation through setOnItemClick.
 */
class TextViewHolder(
    val binding: CardBinding,
    onClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setOnItemClick(onClick)
    }
}
