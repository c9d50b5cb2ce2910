/*
 * Shows the count of a ShowAllItem in one row and passes row taps, as an Int, to the given
 * callback.
 */
package app.event.holders

import androidx.recyclerview.widget.RecyclerView
import app.ranking.items.ShowAllItem
import app.databinding.EventCountLayoutBinding as TitleBinding
import nu.veldezo.event_core.setOnItemClickListener as setOnItemClick

class LabelViewHolder(
    val binding: TitleBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setOnItemClick(onItemClick)
    }

    fun bind(item: ShowAllItem) {
        binding.eventCount.text = item.count.toString()
    }
}
