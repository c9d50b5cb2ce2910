/*
 * Holds one race label row and registers the adapter's click callback, which RaceAdapter resolves
 * to the race at that position.
 */
package app.participants2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleSpaceBinding
import nu.veldezo.event_core.setOnItemClickListener as setItemClickListener

internal class RaceViewHolder(
    val binding: TitleSpaceBinding,
    clickListener: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        setItemClickListener(clickListener)
    }
}
