/*
 * Shows an avatar row. The overlay text label is visible only when the item has no image URL, and
 * the photo view always loads that URL through Coil. Clicks go to onSelect through the imported
 * helper.
 */
package app.ui.checkbox

import android.view.View
import app.databinding.ProgressAvatarBinding
import app.race.ListItem
import coil.load
import nu.veldezo.event_core.setOnItemClickListener as setItemClickListener

class InitialsItemViewHolder(
    val binding: ProgressAvatarBinding,
    onSelect: (Int) -> Unit
) : SettingsViewHolder<ListItem.ImageItem>(binding) {

    init {
        setItemClickListener(onSelect)
    }

    override fun bind(item: ListItem.ImageItem, showDivider: Boolean) {
        binding.label.text = item.overlayText
        binding.label.visibility = if (item.imageUrl == null) View.VISIBLE else View.GONE
        // With no URL, the previous image and any pending load are cleared.
        binding.photo.load(item.imageUrl)
    }
}
