/*
 * List row that holds a header binding; when it is built, it hands the Int click callback to
 * event_core's item click helper.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView

import app.databinding.GuidelineHeaderBinding

import nu.veldezo.event_core.setOnItemClickListener as bindClick

class ActionViewHolder(val binding: GuidelineHeaderBinding, onClick: (Int) -> Unit)
    : RecyclerView.ViewHolder(binding.root) {
    init {
        bindClick(onClick)
    }
}
