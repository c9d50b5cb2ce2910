/*
 * Holds one sponsor image and passes the position-based click callback to setOnItemClickListener.
 */
package sponsor

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBinding
import nu.veldezo.event_core.setOnItemClickListener

class SponsorViewHolder(
    val binding: ImageBinding,
    onItemClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        setOnItemClickListener(onItemClick)
    }
}
