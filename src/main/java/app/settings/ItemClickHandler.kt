package app.settings

import app.race.ListItem

/**
 * Handles a settings button item click
 */
class ItemClickHandler(private val owner: SettingsAdapter) : (Int) -> Unit {

    /**
     * Throws ClassCastException if the item at this index is not a ButtonItem.
     */
    override fun invoke(index: Int) {
        val item = owner.items[index] as ListItem.ButtonItem
        owner.onButtonClick(item.action)
    }
}
