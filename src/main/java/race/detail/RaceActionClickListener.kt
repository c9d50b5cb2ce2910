/*
 * Handles taps on the race action button. Before the race it opens the registration URL. During or
 * after the race it navigates to participant search through the imported navigation helper.
 */
package race.detail

import android.view.View
import app.ui.observer.NavigationHelper.navigate as navigateSafely
import app.util.openUrl
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment

class RaceActionClickListener(
    val race: Race,
    val fragment: RaceDetailBottomSheetFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (race.state) {
            // RaceObserver hides the button in this state when registerUrl is null.
            RaceState.BEFORE -> fragment.openUrl(race.registerUrl)

            RaceState.DURING,
            RaceState.AFTER ->
                navigateSafely(R.id.action_race_detail_to_findParticipantsFragment, fragment.navController)
        }
    }
}
