/*
 * View holder over an m0_2 binding whose h must cast to ConstraintLayout; its non-null click
 * callback is registered once, at construction.
 */
package app.event.viewholder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.m0_2
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.setOnItemClickListener as setOnItemClick

class ProfileHeaderViewHolder(
    val binding: m0_2,
    onClick: (ProfileHeaderViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.h as ConstraintLayout) {
    init {
        setOnItemClick(onClick)
    }
}
