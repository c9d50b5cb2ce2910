/*
 * Applies a settings switch change to the fragment. The live tracking, general updates and
 * newsletter switches pass the new state straight to the fragment's view model, and any other
 * action is ignored.
 */
package app.settings

import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.settings.SettingsFragment
import app.ui.observer.NavigationHelper.navigate as navigateTo

/**
 * Handles a settings switch change
 */
class SettingsSwitchHandler(private val fragment: SettingsFragment) :
    (SettingsSwitchAction, Boolean) -> Unit {

    override fun invoke(action: SettingsSwitchAction, isActive: Boolean) {
        when (action) {
            SettingsSwitchAction.LIVE_TRACKING_UPDATES -> {
                fragment.viewModel.updateLiveTracking(isActive)
            }
            SettingsSwitchAction.GENERAL_UPDATES -> {
                fragment.viewModel.updateGeneralUpdates(isActive)
            }
            SettingsSwitchAction.NEWSLETTER -> {
                fragment.viewModel.updateNewsletter(isActive)
            }
            SettingsSwitchAction.PRIVATE_ACCOUNT -> {
                // The private account switch works differently in each direction. Turning it on
                // does not update the view model here; it only navigates to the pin code screen,
                // so enabling depends on that flow. Turning it off calls
                // updatePrivateAccount(false) at once.
                if (isActive) {
                    // Private account is set up through the pin code screen
                    navigateTo(R.id.action_settingsFragment_to_settingsPinCodeFragment, fragment.navController())
                } else {
                    // Remove private account
                    fragment.viewModel.updatePrivateAccount(false)
                }
            }
            else -> {}
        }
    }
}
