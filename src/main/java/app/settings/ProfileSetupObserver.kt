/*
 * Sends the settings fragment to the profile setup screen whenever an observed value signals that
 * setup should be shown.
 */
package app.settings

import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.navigateSafe as navigateSafely

/**
 * Observes if we should show the profile setup
 */
class ProfileSetupObserver<T>(private val fragment: SettingsFragment) : Observer<T> {

    override fun onChanged(value: T) {
        // A Boolean triggers navigation only when it is true. Any other non-null value triggers it
        // whatever its content, and null never does. For example, false does nothing, while "x"
        // navigates.
        when (value) {
            is Boolean -> if (value == true) {
                fragment.navController()
                    .navigateSafely(ActionOnlyNavDirections(R.id.action_global_profileSetupFragment))
            }
            else -> if (value != null) {
                fragment.navController()
                    .navigateSafely(ActionOnlyNavDirections(R.id.action_global_profileSetupFragment))
            }
        }
    }
}
