package profile

import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.navigateSafe as safeNavigate

/**
 * Opens the profile setup screen from a ProfileFragment when the observed value is true.
 *
 * @property fragment The ProfileFragment that hosts this observer.
 */
class SetupNavigationObserver(private val fragment: ProfileFragment) : Observer<Any?> {

    /**
     * Called when the observed value changes.
     *
     * @param action A Boolean telling whether the profile setup screen should be opened.
     */
    override fun onChanged(action: Any?) {
        // Only true opens the setup screen; false and null do nothing.
        val direction = when (action) {
            is Boolean -> {
                if (!action) return // If false, exit the method without navigating
                ActionOnlyNavDirections(R.id.action_global_profileSetupFragment)
            }
            // Do nothing if the action is null
            null -> return
            // Any other type fails the Boolean cast
            else -> {
                // Non-Boolean values throw ClassCastException here rather than being silently
                // ignored.
                action as Boolean
                ActionOnlyNavDirections(R.id.action_global_profileSetupFragment)
            }
        }
        // Navigate to the determined direction
        fragment.navController.safeNavigate(direction)
    }
}
