package app.listitems

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionRowBinding3

class ClickableViewHolder2(
    binding: ActionRowBinding3,
    val onClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // Every press of stateButton calls onClick, which receives no arguments.
        binding.stateButton.setOnClickListener { onClick() }
    }
}
