/*
 * Shows one event as a row: its name, city, formatted date, favorite state and two remote images
 * loaded with Coil. Callbacks are set once in init, bind fills the views for each event, and
 * clearImage empties both images so a reused row shows no old picture.
 */
package app.event.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileHeaderBinding2
import coil.clear
import coil.load
import app.listeners.Recyclable
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.setOnItemClickListener as setOnItemClick
import nu.veldezo.event_core.setOnViewClickListener as setOnViewClick

class EventViewHolder(
    val binding: ProfileHeaderBinding2,
    onItemClick: (Int) -> Unit,
    onFavoriteClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    companion object {
        const val ITEM_TYPE = 0
    }

    init {
        setOnItemClick(onItemClick)
        // onItemClick is registered for the whole row, while taps on the avatar go to
        // onFavoriteClick.
        setOnViewClick(binding.avatar, onFavoriteClick)
    }

    fun bind(event: Event) {
        binding.badge.text = event.name
        binding.subtitle.text = event.city
        binding.name.text = event.formatDateFrom()
        binding.avatar.isSelected = event.isFavorite
        binding.shareIcon.load(event.imageUrl)
        binding.editIcon.load(event.logoUrl)
    }

    override fun clearImage() {
        // Coil's clear cancels any pending request for this view, and the null drawable then
        // empties it.
        binding.shareIcon.clear()
        binding.shareIcon.setImageDrawable(null)

        binding.editIcon.clear()
        binding.editIcon.setImageDrawable(null)
    }
}
