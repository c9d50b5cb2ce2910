/*
 * Lists SportCount entries as cards and passes the tapped entry's Sport to onSportClick. Callers
 * change the public sportCounts list directly. The click lambda looks up sportCounts at the
 * position it is given at tap time.
 */
package app.events.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.event.holders.TextViewHolder
import app.databinding.CardBinding as HorizontalListItemSportBinding
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount

class SportCountAdapter(
    private val onSportClick: (Sport) -> Unit,
) : RecyclerView.Adapter<TextViewHolder>() {

    val sportCounts = mutableListOf<SportCount>()

    override fun getItemCount(): Int = sportCounts.size

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) =
        holder.bind(sportCounts[position])

    /**
     * Every position shares one view type, so all holders use the same card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextViewHolder(
        HorizontalListItemSportBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onItemClick = { onSportClick(sportCounts[it].sport) }
    )
}
