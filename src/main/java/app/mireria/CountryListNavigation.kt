/*
 * Function object that, when invoked, navigates from the events overview to the country list
 * through the fragment's navigation controller.
 */
package app.mireria

import androidx.navigation.fragment.findNavController
import app.ui.observer.NavigationHelper.navigate as navigateToAction
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

/**
 * Navigates to the country list
 */
class CountryListNavigation(
    private val fragment: MireRiaFragment
) : Function0<Unit> {
    override fun invoke() {
        navigateToAction(R.id.action_events_overview_to_countryListFragment, fragment.findNavController())
    }
}
