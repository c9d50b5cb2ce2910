/*
 * Holds the views of one event row and wires its clicks once, at creation; the callbacks receive
 * an Int that the adapter uses as an index into its items. The favourite icon is shown and
 * clickable only when favourites are enabled.
 */
package events.list

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParticipantItemBinding4 as ListItemEventBinding
import app.listeners.Recyclable
import coil.clear
import nu.veldezo.event_core.setOnItemClickListener as setOnItemClick
import nu.veldezo.event_core.setOnViewClickListener as setOnViewClick

class EventViewHolder(
    val binding: ListItemEventBinding,
    showFavorites: Boolean,
    onEventClick: (Int) -> Unit,
    onFavoriteClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), Recyclable {
    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        setOnItemClick(onEventClick)
        binding.favoriteIcon.isVisible = showFavorites
        if (showFavorites) {
            setOnViewClick(binding.favoriteIcon, onFavoriteClick)
        }
    }

    /**
     * Cancels pending Coil loads and empties both images, so a recycled row never shows the
     * previous event's pictures.
     */
    override fun clearImage() {
        binding.image.clear()
        binding.image.setImageDrawable(null)
        binding.logoImage.clear()
        binding.logoImage.setImageDrawable(null)
    }
}
