/*
 * Wraps a card binding as a RecyclerView row holder and, when built, hands its position-taking
 * click callback to the imported item-click helper.
 */
package app.listitems

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBaseBinding
import nu.veldezo.event_core.setOnItemClickListener as attachHandler
import nu.veldezo.event_core.data.model.Participant

class BasicViewHolder(
    val binding: CardItemBaseBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        attachHandler(onClick)
    }
}
