package profile

import nu.veldezo.event_core.feature.profile.ProfileFragment

/**
 * Action to refresh the data in a ProfileFragment.
 *
 * @property fragment The ProfileFragment from which the action was triggered.
 */
class RefreshAction(private val fragment: ProfileFragment) : Function0<Unit> {

    /**
     * Executes the refresh action.
     */
    override fun invoke() {
        // Refreshes through the fragment's main view model, not the profile view model.
        fragment.apply {
            mainViewModel.refresh()
        }
    }
}
