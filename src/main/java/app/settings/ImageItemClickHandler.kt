package app.settings

import nu.veldezo.event_core.data.model.SettingsButtonAction

/**
 * Handles a settings image item click
 */
class ImageItemClickHandler(private val owner: SettingsAdapter) : (Int) -> Unit {

    /**
     * The index is ignored; every image item maps to the IMAGE action.
     */
    override fun invoke(index: Int) {
        owner.onButtonClick(SettingsButtonAction.IMAGE)
    }
}
