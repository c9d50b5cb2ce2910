package app.listitems

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParticipantItemBinding

/**
 * Row whose whole surface triggers onClick.
 */
class ClickableViewHolder(binding: ParticipantItemBinding, onClick: () -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }

    init {
        binding.root.setOnClickListener { onClick() }
    }
}
