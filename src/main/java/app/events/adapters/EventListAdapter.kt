/*
 * Shows a mixed list of Event and ShowAllItem entries in a RecyclerView, using one of two holder
 * layouts chosen by view type. Callers fill the public items list directly. Each holder's click
 * lambda receives a position and looks up the entry in items at tap time, so it always sees the
 * list's current contents.
 */
package app.events.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.event.holders.EventViewHolder
import app.event.holders.LabelViewHolder
import app.listeners.Recyclable
import app.ranking.items.ShowAllItem
import app.databinding.ProfileHeaderBinding2 as HorizontalListItemEventBinding
import app.databinding.EventCountLayoutBinding as HorizontalListItemShowAllBinding
import nu.veldezo.event_core.data.model.Event

class EventListAdapter(
    private val onItemClick: (Event) -> Unit,
    private val onFavoriteClick: (Event) -> Unit,
    private val onShowAllClick: ((ShowAllItem) -> Unit)?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only Event and ShowAllItem entries can be bound, since binding and the click lambdas cast
     * each entry to the type its holder expects.
     */
    val items = mutableListOf<Any>()

    override fun getItemCount(): Int = items.size

    // 0 = event, 1 = "show all" item
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Event -> 0
        is ShowAllItem -> 1
        else -> 0
    }

    /**
     * The holder's type, not the entry, decides the cast, so the entry at position must match the
     * view type the holder was created for. Other holder types are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EventViewHolder -> holder.bind(items[position] as Event)
            is LabelViewHolder -> holder.bind(items[position] as ShowAllItem)
        }
    }

    /**
     * View type 0 covers Events and any unrecognized entry type. Every other value builds the
     * "show all" holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType == 0) {
        true -> EventViewHolder(
            HorizontalListItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick = { onItemClick(items[it] as Event) },
            onFavoriteClick = { onFavoriteClick(items[it] as Event) }
        )

        // If onShowAllClick is null, taps on this holder do nothing.
        false -> LabelViewHolder(
            HorizontalListItemShowAllBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick = { onShowAllClick?.invoke(items[it] as ShowAllItem) }
        )
    }


    /**
     * Holders implementing Recyclable have clearImage called when they leave the screen, before
     * they are reused for another position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is Recyclable) {
            holder.clearImage()
        }
    }
}
