/*
 * Updates the fragment's action button whenever the observed race changes. It sets visibility from
 * the race state, picks the label and attaches a RaceActionClickListener bound to that race.
 */
package race.detail

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment

class RaceObserver(
    val fragment: RaceDetailBottomSheetFragment
) : Observer<Race> {

    /**
     * A null race is ignored, so the button keeps its last settings.
     */
    override fun onChanged(race: Race?) {
        // Validate
        race ?: return

        // Setup button
        fragment.binding.eventButton.let {

            // Check visibility
            val isVisible = when (race.state) {
                // Only show before race if it has a register url
                RaceState.BEFORE -> race.registerUrl != null
                else -> true
            }

            // Set visibility
            it.isVisible = isVisible

            // Set text
            it.setText(
                when (race.state) {
                    // These labels match RaceActionClickListener: register opens the URL, and find
                    // participants navigates to participant search.
                    RaceState.BEFORE -> R.string.general_register_now
                    RaceState.DURING,
                    RaceState.AFTER -> R.string.general_find_participants
                }
            )

            // Set click listener
            it.setOnClickListener(RaceActionClickListener(race, fragment))
        }
    }
}
