/*
 * Shows a button row with an optional icon, the action's title resource and an optional divider.
 * The constructor registers onSelect through the imported item-click helper.
 */
package app.ui.checkbox

import android.view.View
import app.databinding.RelativeCardBinding
import app.race.ListItem
import nu.veldezo.event_core.setOnItemClickListener as setItemClickListener

class IconItemViewHolder(
    val binding: RelativeCardBinding,
    onSelect: (Int) -> Unit
) : SettingsViewHolder<ListItem.ButtonItem>(binding) {

    init {
        setItemClickListener(onSelect)
    }

    override fun bind(item: ListItem.ButtonItem, showDivider: Boolean) {
        binding.cardImage.run {
            // The image is set only when an icon exists; otherwise the view is hidden, so a
            // recycled holder's old image stays set but unseen.
            item.iconResId?.let { setImageResource(it) }
            visibility = if (item.iconResId != null) View.VISIBLE else View.GONE
        }
        binding.cardTitle.text = binding.root.context.getString(item.action.titleRes)
        binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }
}
