/*
 * Shows events as list rows, optionally followed by one load-more row that is marked by the string
 * "load_next" in the same untyped list. setEvents replaces the list through a DiffUtil pass.
 * Binding an event row fills its texts, images, flag and sport chips, and binding the load-more
 * row fetches more.
 */
package events.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParticipantItemBinding4 as ListItemEventBinding
import app.listeners.Recyclable
import app.viewholder.LoadMoreViewHolder
import coil.load
import com.blongho.country_data.World
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport

class EventsAdapter(
    val showFavorites: Boolean,
    val onItemClick: (Event) -> Unit,
    val onFavoriteClick: ((Event) -> Unit)?,
    val onLoadNext: () -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds Event objects and at most one "load_next" string; setEvents rewrites it and notifies
     * the adapter.
     */
    val items = mutableListOf<Any>()

    override fun getItemCount() = items.size

    /**
     * Only the "load_next" string gets view type 2; every other item gets the event row type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is Event) {
            EventViewHolder.VIEW_TYPE
        } else if (item is String && item == "load_next") {
            // view type of the load-next row
            2
        } else EventViewHolder.VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is EventViewHolder) {
            item as Event
            // Old images are cleared first, so a reused holder shows nothing stale; a null URL
            // leaves its image empty.
            holder.clearImage()
            item.imageUrl?.let { holder.binding.image.load(it) }
            item.logoUrl?.let { holder.binding.logoImage.load(it) }
            holder.binding.favoriteIcon.setImageResource(if (item.isFavorite) R.drawable.ic_star else R.drawable.ic_star_line)

            holder.binding.nameText.text = item.name
            holder.binding.dateText.text = item.formatDateFrom()
            holder.binding.locationText.text = item.city
            holder.binding.divider.isVisible =
                item.formatDateFrom().isNotEmpty() && item.city.isNotEmpty()

            // bind flags
            holder.binding.flagImage.setImageResource(World.getFlagOf(item.country))

            // bind sport chips
            with(holder.binding) {
                val context = holder.itemView.context

                val sports = item.allSports

                // Remove any sport chips that are currently used by the flow
                sportsFlow.referencedIds.forEach {
                    // Chips from an earlier bind of this reused holder are removed, so they don't
                    // pile up.
                    sportsContainer.removeView(sportsContainer.findViewById(it))
                }

                // Determine if we want to collapse the sport chips
                val collapsed = sports.size > 1

                // Add new sport chips
                sportsFlow.referencedIds = sports.filter { it != Sport.UNKNOWN }.map {
                    // Adds one chip per known sport and references its id in the flow; chips
                    // collapse when the event has more than one sport, counting unknown ones.
                    SportChip(context).apply {
                        setSport(it)
                        setCollapsed(collapsed)
                        sportsContainer.addView(this)
                    }.id
                }.toIntArray()

                sportsFlow.post {
                    holder.binding.sportsContainer.requestLayout()
                }
            }
        } else if (holder is LoadMoreViewHolder) {
            // Binding the load-more row, as it comes into view, requests the next page.
            onLoadNext()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == EventViewHolder.VIEW_TYPE) {
            // The click lambdas index into items at click time; a null onFavoriteClick makes the
            // favourite tap do nothing.
            EventViewHolder(
                ListItemEventBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                showFavorites,
                { onItemClick(items[it] as Event) },
                { onFavoriteClick?.invoke(items[it] as Event) },
            )
        } else LoadMoreViewHolder.create(parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is Recyclable) holder.clearImage()
    }

    /**
     * The sentinel is appended last only when loadNext is true; for example, old [A, B,
     * "load_next"] and new [A, B, C] without loadNext yield a removal of the sentinel and an
     * insertion of C.
     */
    fun setEvents(events: List<Event>, loadNext: Boolean) {
        val eventsNew = mutableListOf<Any>()
        eventsNew.addAll(events)
        if (loadNext) eventsNew.add("load_next")

        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return items.size
            }

            override fun getNewListSize(): Int {
                return eventsNew.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val old = items[oldItemPosition]
                val new = eventsNew[newItemPosition]

                // Events match by id, so an edited event is updated in place rather than removed
                // and reinserted, and the sentinel matches itself by equality.
                return if (old is Event && new is Event) old.id == new.id else old == new
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition] == eventsNew[newItemPosition]
            }
        }).let { diff ->
            items.clear()
            // Items are swapped only after the diff, which reads the old list, and before
            // dispatch, so the notifications meet the new item count.
            items.addAll(eventsNew)
            diff.dispatchUpdatesTo(this)
        }
    }
}
