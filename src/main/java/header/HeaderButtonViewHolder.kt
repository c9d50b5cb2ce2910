/*
 * Header row holder that registers the given click callback at construction through the aliased
 * setOnItemClickListener extension.
 */
package header

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionBarSpaceBinding
import nu.veldezo.event_core.setOnItemClickListener as onItemClick

class HeaderButtonViewHolder(
    val binding: ActionBarSpaceBinding,
    onClick: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
        init {
        onItemClick(onClick)
    }
}
