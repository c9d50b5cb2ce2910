/*
 * Forwards a switch change to the adapter's onSwitchChange callback. When that callback is null,
 * the change is dropped.
 */
package app.settings

import nu.veldezo.event_core.data.model.SettingsSwitchAction

/**
 * Handles a settings switch change
 */
class SwitchChangeHandler(private val owner: SettingsAdapter) : (SettingsSwitchAction, Boolean) -> Unit {

    override fun invoke(action: SettingsSwitchAction, value: Boolean) {
        owner.onSwitchChange?.invoke(action, value)
    }
}
