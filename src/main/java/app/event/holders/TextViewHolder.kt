/*
 * Shows one SportCount as a card with its key's name, its icon and its count. Row taps are passed
 * as an Int to the callback.
 */
package app.event.holders

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.SportCount
import app.databinding.CardBinding
import nu.veldezo.event_core.setOnItemClickListener as setOnItemClick

class TextViewHolder(
    val binding: CardBinding,
    onItemClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setOnItemClick(onItemClick)
    }

    fun bind(sportCount: SportCount) {
        // nameRes and iconRes are resource ids, so the title and the image come from the app's
        // resources.
        binding.titleView.setText(sportCount.key.nameRes)
        binding.iconView.setImageResource(sportCount.key.iconRes)
        binding.valueView.text = sportCount.count.toString()
    }
}
