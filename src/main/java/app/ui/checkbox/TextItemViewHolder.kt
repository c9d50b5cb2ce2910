/*
 * Shows a section header whose title is a string resource resolved through the row's context.
 */
package app.ui.checkbox

import app.databinding.TextBinding
import app.race.ListItem

class TextItemViewHolder(val binding: TextBinding) : SettingsViewHolder<ListItem.HeaderItem>(binding) {

    override fun bind(item: ListItem.HeaderItem, showDivider: Boolean) {
        binding.textView.text = binding.root.context.getString(item.title)
    }
}
