package app.event.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBinding
import nu.veldezo.event_core.data.model.Tag
import nu.veldezo.event_core.setOnItemClickListener as setOnItemClick

/**
 * Tag clicks are wired once at creation through setOnItemClick.
 */
class LabelViewHolder(
    val binding: TitleBinding,
    onClick: (Tag) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setOnItemClick(onClick)
    }
}
