/*
 * Opens the settings screen from the find-participants screen by navigating with its action id on
 * the fragment's nav controller.
 */
package app.participants2

import app.ui.observer.NavigationHelper.navigate as navigateToAction
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

internal class OpenSettingsAction(private val fragment: FindParticipantsFragment) : () -> Unit {
    override fun invoke() {
        navigateToAction(R.id.action_findParticipantsFragment_to_settingsFragment, fragment.navController)
    }
}
