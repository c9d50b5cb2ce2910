/*
 * A callable bound to one race. It re-shows any selected point of interest, sets the race-select
 * menu item's title to the race name, and sets the followed participant once the fragment is
 * started.
 */
package tracking

import androidx.core.view.forEach
import androidx.lifecycle.lifecycleScope
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class RaceMenuUpdater(
    private val fragment: TrackingMapFragment,
    private val race: Race,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.selectedPoi.value?.let { poi -> fragment.showPoiOnMap(poi) }

        // Update the race label in the nav menu
        fragment.binding.bottomNav.menu.forEach { item ->
            if (item.itemId == R.id.race_select) item.title = race.name
        }

        // Follow the selected participant or re-follow previous one
        fragment.lifecycleScope.launchWhenStarted {
            // A pending fragment.selectedRaceId takes precedence over the currently followed id.
            // Clearing it afterwards makes it one-shot, so later calls re-follow the previous id.
            fragment.viewModel.followParticipant(fragment.selectedRaceId ?: fragment.viewModel.followingParticipantId.value)
            fragment.selectedRaceId = null
        }
    }
}
