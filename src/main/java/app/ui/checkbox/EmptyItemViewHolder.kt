/*
 * Holds a divider list item whose layout needs no data, so bind leaves the view as inflated.
 */
package app.ui.checkbox

import app.databinding.SimpleLayoutBaseBinding
import app.race.ListItem

class EmptyItemViewHolder(binding: SimpleLayoutBaseBinding) :
    SettingsViewHolder<ListItem.DividerItem>(binding) {

    override fun bind(item: ListItem.DividerItem, showDivider: Boolean) {
    }
}
