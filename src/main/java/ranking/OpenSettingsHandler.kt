/*
 * Callback that navigates from the ranking list to the settings screen, using the fragment's
 * context, which requires the fragment to be attached.
 */
package ranking

import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nl.meetmijntijd.greatrun.R
import app.ui.observer.NavigationHelper

class OpenSettingsHandler(val rlf: RankingListFragment) : () -> Unit {
    override fun invoke() {
        NavigationHelper.navigate(R.id.action_ranking_list_to_settingsFragment, rlf.requireContext())
    }
}
