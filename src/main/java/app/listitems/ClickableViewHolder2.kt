/*
 * Row holder for a single action row. create inflates the layout against the parent without
 * attaching it, and the constructor routes taps on its action button to a callback that takes no
 * arguments.
 */
package app.listitems

import nl.meetmijntijd.greatrun.R
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionRowBinding3

class ClickableViewHolder2(
    binding: ActionRowBinding3,
    val onClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_INDEX = 0

        fun create(parent: ViewGroup, onClick: () -> Unit) = ClickableViewHolder2(
            DataBindingUtil.inflate<ActionRowBinding3>(LayoutInflater.from(parent.context), R.layout.item_updates_empty, parent, false), onClick
        )
    }


    init {
        // The callback gets no position, so every row built here reports taps the same way.
        binding.actionButton.setOnClickListener { onClick() }

    }
}
