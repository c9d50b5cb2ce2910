package app.settings

import app.race.ListItem

/**
 * Handles a settings value button item click
 */
class HeaderClickHandler(private val owner: SettingsAdapter) : (Int) -> Unit {

    /**
     * Throws ClassCastException if the item at this index is not a ValueButtonItem.
     */
    override fun invoke(index: Int) {
        val item = owner.items[index] as ListItem.ValueButtonItem
        owner.onButtonClick(item.action)
    }
}
