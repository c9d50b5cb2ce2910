/*
 * Forwards a selected position to the holder's onSelect together with the item's type.
 */
package app.ui.checkbox

import app.race.UnitItem as SelectionItem

class SwitchActionClickLambda(val holder: SelectionViewHolder, val item: SelectionItem) : (Int) -> Unit {
    override fun invoke(position: Int) {
        holder.onSelect(position, item.type)
    }
}
