package app.event.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileHeaderBinding2
import coil.clear as cancelImageRequest
import app.listeners.Recyclable
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.setOnItemClickListener as setOnItemClick
import nu.veldezo.event_core.setOnViewClickListener as setOnViewClick

/**
 * Clicks are wired once at creation; recycle clears both images before the holder is reused.
 */
class EventViewHolder(
    val binding: ProfileHeaderBinding2,
    onClick: (Event) -> Unit,
    onFavoriteClick: (Event) -> Unit
) : RecyclerView.ViewHolder(binding.root), Recyclable {

    companion object {
        const val ITEM_TYPE = 0
    }

    init {
        setOnItemClick(onClick)
        setOnViewClick(binding.favorite, onFavoriteClick)
    }

    /**
     * Cancelling first stops a late image load from landing on a row bound to other data.
     */
    override fun recycle() {
        binding.image.cancelImageRequest()
        binding.image.setImageDrawable(null)

        binding.logo.cancelImageRequest()
        binding.logo.setImageDrawable(null)
    }
}
