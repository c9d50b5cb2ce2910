/*
 * View holder whose root binding must be a ConstraintLayout (otherwise the cast throws) and which
 * hands its optional click callback to setOnItemClick once, when built.
 */
package app.event.viewholder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.setOnItemClickListener as setOnItemClick
import viewbinding.ConstraintItemBinding

class ConstraintViewHolder(
    val binding: ConstraintItemBinding,
    onClick: ((ConstraintViewHolder) -> Unit)?
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    init {
        setOnItemClick(onClick)
    }
}
