/*
 * Shows the explore header as a list of image and map cards. getItemViewType turns each component
 * kind into a view type constant, and onCreateViewHolder builds the matching holder. That holder's
 * click callback looks up the tapped position in items, and onBindViewHolder fills its views. The
 * adapter reads items but never modifies it. Recycled holders give up their image and, for map
 * holders, their map.
 */
package app.explore

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.LoadMoreViewHolder as FallbackViewHolder
import app.header.HeaderButtonHolder
import app.header.HeaderImageHolder
import app.header.MapExploreAction
import app.header.MapReadyCallback
import app.listeners.Recyclable
import coil.load
import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.Lambda
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.loadingDrawable as createPlaceholder
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.HeaderButtonColor

/**
 * [RecyclerView.Adapter] for the explore header components
 */
class ExploreHeaderAdapter(
    val onItemClick: (ExploreHeaderComponent) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by position in every callback, so each change must be paired with a notify call or a
     * DiffUtil dispatch to keep counts and view types in step.
     */
    @JvmField val items = mutableListOf<ExploreHeaderComponent>()

    override fun getItemCount() = items.size

    /**
     * The when has no else branch, so a new component kind needs a constant here and a matching
     * branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is ExploreHeaderComponent.Image -> 100313435
        is ExploreHeaderComponent.Map -> 107868
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder type picks the branch; the cast below relies on getItemViewType having paired
        // this item kind with this holder.
        if (holder is HeaderImageHolder) {
            item as ExploreHeaderComponent.Image

            // The holder may come from another position, so the old image is dropped before the
            // new one loads.
            holder.clearImage()
            val binding = holder.binding

            // Only show image card if one is present
            binding.cardView.isVisible = item.imageUrl.isNotEmpty()
            // The spacer follows the card, so an empty imageUrl hides both and leaves no gap.
            binding.spacer.isVisible = binding.cardView.isVisible

            // Load image
            binding.image.load(item.imageUrl) {
                placeholder(holder.itemView.context.createPlaceholder())
            }
            // Text is set even when hidden, so a null title also clears stale text left from a
            // reused holder.
            binding.title.isVisible = !item.title.isNullOrEmpty()
            binding.title.text = item.title
            binding.titleView.isVisible = !item.subtitle.isNullOrEmpty()
            binding.titleView.text = item.subtitle
            binding.actionButton.text = item.buttonTitle
            binding.actionButton.setTextColor(HeaderButtonColor.resolveColorWithContext(binding.root.context, item.textColor))
            binding.actionButton.setIcon(item.icon?.imageRes)
            binding.actionButton.setIconTint(HeaderButtonColor.resolveColorWithContext(binding.root.context, item.iconColor))
            // DEFAULT removes the background, and every other colour sets the rounded drawable and
            // tints it. Rebinding a coloured item as DEFAULT therefore also drops the old tinted
            // background.
            when (item.backgroundColor) {
                HeaderButtonColor.DEFAULT -> {
                    // No background
                    binding.actionButton.background = null
                }
                else -> {
                    // Rounded background tinted with the background color
                    binding.actionButton.setBackgroundResource(R.drawable.item_button_round)
                    binding.actionButton.backgroundTintList = ColorStateList.valueOf(HeaderButtonColor.resolveColor(item.backgroundColor))
                }

            }
        } else if (holder is HeaderButtonHolder) {
            item as ExploreHeaderComponent.Map

            val binding = holder.binding
            val context = binding.root.context

            // A null race gives an empty list, so MapExploreAction always receives a non-null
            // route.
            val routeLatLngs = item.race?.routeLatLngs() ?: emptyList()

            // Load map
            binding.mapCard.isVisible = !item.race?.routeLatLngs().isNullOrEmpty()
            binding.space.isVisible = binding.mapCard.isVisible
            if (binding.mapCard.isVisible) {
                // getMapAsync hands the map over later through MapReadyCallback, together with
                // this holder and action. A hidden card never requests a map.
                val action = MapExploreAction(context, holder, item, routeLatLngs)
                binding.mapView.getMapAsync(MapReadyCallback(holder.binding.root.context, holder, action))
            }

            binding.title.isVisible = !item.title.isNullOrEmpty()
            binding.title.text = item.title
            binding.subtitle.isVisible = !item.subtitle.isNullOrEmpty()
            binding.subtitle.text = item.subtitle
            binding.button.text = item.buttonTitle
            binding.button.setTextColor(HeaderButtonColor.resolveColorWithContext(context, item.textColor))
            binding.button.setIcon(item.icon?.imageRes)
            binding.button.setIconTint(HeaderButtonColor.resolveColorWithContext(context, item.iconColor))
            // Same background rule as the image card.
            when (item.backgroundColor) {
                HeaderButtonColor.DEFAULT -> {
                    // No background
                    binding.button.background = null
                }
                else -> {
                    // Rounded background tinted with the background color
                    binding.button.setBackgroundResource(R.drawable.item_button_round)
                    binding.button.backgroundTintList = ColorStateList.valueOf(HeaderButtonColor.resolveColor(item.backgroundColor))
                }

            }
        }
    }

    /**
     * Both callbacks resolve the clicked position against items at tap time, so they see the
     * current list, not the list at creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            100313435 -> {
                HeaderImageHolder.create(parent, onItemClick = object : Lambda<Unit>(1), Function1<Any?, Unit> {
                    override fun invoke(p0: Any?) {
                        val position = (p0 as Number).toInt()
                        onItemClick(items[position])
                    }
                })
            }
            107868 -> {
                HeaderButtonHolder.create(parent, onItemClick = object : Lambda<Unit>(1), Function1<Any?, Unit> {
                    override fun invoke(p0: Any?) {
                        val position = (p0 as Number).toInt()
                        onItemClick(items[position])
                    }
                })
            }
            else -> FallbackViewHolder.create(parent)
        }
    }

    /**
     * Releases what recycled holders still hold
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is Recyclable) {
            holder.clearImage()
        }
        if (holder is HeaderButtonHolder) {
            // Clear the map held by the holder
            holder.map?.clear()
            // MAP_TYPE_NONE stops base tiles and dropping the reference frees the map while the
            // holder sits in the pool. The next bind requests a fresh map.
            holder.map?.mapType = GoogleMap.MAP_TYPE_NONE
            holder.map = null
        }
    }
}
