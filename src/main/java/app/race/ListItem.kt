package app.race

import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * Item types for a settings-style list; each subclass is one row type, and [SectionItem] nests further
 * items as a section.
 */
sealed class ListItem {

    /**
     * Represents a header item.
     * @param title the title to use
     */
    data class HeaderItem(
        val title: Int
    ) : ListItem()

    /**
     * Represents a divider item.
     */
    object DividerItem : ListItem()

    /**
     * Represents a switch item for local preferences.
     * @param iconResId the icon to use for the item
     * @param prefsKey preferences key of the setting
     * @param title the title of the item
     * @param currentValue the current switch state
     */
    data class SwitchLocalItem(
        val iconResId: Int? = null,
        val preference: String,
        val name: Int = 0,
        val defaultChecked: Boolean = false
    ) : ListItem()

    /**
     * Represents a switch item for remote settings.
     * @param iconResId the icon to use for the item
     * @param currentValue the current switch state
     * @param action the settings action to use for state changes
     */
    data class SwitchRemoteItem(
        val iconResId: Int?,
        val currentValue: Boolean,
        val action: SettingsSwitchAction
    ) : ListItem()

    /**
     * Represents a value button item.
     * @param value the value to display with this item
     * @param action the settings action to use for button state changes
     */
    data class ValueButtonItem(
        val value: String,
        val action: SettingsButtonAction
    ) : ListItem()

    /**
     * Represents a button item.
     * @param iconResId resource id of the image to use in this item
     * @param action the settings action to use for button state changes
     */
    data class ButtonItem(
        val iconResId: Int?,
        val action: SettingsButtonAction
    ) : ListItem()

    /**
     * Represents an image item.
     * @param imageUrl url of the image to use in this item
     * @param overlayText text shown over the image
     */
    data class ImageItem(
        val imageUrl: String?,
        val overlayText: String
    ) : ListItem()

    /**
     * Represents a group of multiple items for a single section.
     * @param prefsKey preferences key of the section
     * @param title title of the group section
     * @param items the list of child items
     */
    data class SectionItem(
        val prefsKey: String,
        val title: Int,
        val items: List<UnitItem>
    ) : ListItem()

}
