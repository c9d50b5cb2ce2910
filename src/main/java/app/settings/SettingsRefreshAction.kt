package app.settings

import nu.veldezo.event_core.feature.settings.SettingsFragment

/**
 * Refreshes the fragment's profile view model
 */
class SettingsRefreshAction(private val fragment: SettingsFragment) : () -> Unit {

    /**
     * Reloads the profile shown in the settings screen.
     */
    override fun invoke() {
        fragment.profileViewModel.refresh()
    }
}
