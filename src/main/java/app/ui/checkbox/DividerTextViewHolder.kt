/*
 * Shows a value-button row with the action's title resource, the item's value as secondary text,
 * and a divider only when asked for. The constructor registers onSelect through the imported
 * item-click helper.
 */
package app.ui.checkbox

import android.view.View
import app.databinding.IconTextBinding3
import app.race.ListItem
import nu.veldezo.event_core.setOnItemClickListener as setItemClickListener

class DividerTextViewHolder(
    val binding: IconTextBinding3,
    onSelect: (Int) -> Unit
) : SettingsViewHolder<ListItem.ValueButtonItem>(binding) {

    init {
        setItemClickListener(onSelect)
    }

    override fun bind(item: ListItem.ValueButtonItem, showDivider: Boolean) {
        binding.primaryText.text = binding.root.context.getString(item.action.titleRes)
        binding.secondaryText.text = item.value
        binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }
}
