/*
 * Wraps a card-state row so that a tap anywhere on its root view runs the given callback.
 */
package app.listitems

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardStateBinding

class ClickableViewHolder(binding: CardStateBinding, onClick: () -> Unit) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val viewType = 0
    }

    init {
        binding.root.setOnClickListener { onClick() }
    }
}
