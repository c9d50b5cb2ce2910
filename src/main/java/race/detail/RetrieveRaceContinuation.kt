/*
 * Launches a race refresh from the repository in the view model scope, without loading indicators.
 */
package race.detail

import androidx.lifecycle.viewModelScope
import app.extensions.unwrapData
import kotlinx.coroutines.launch

fun RaceDetailViewModel.retrieveRace(raceId: Long) {
    viewModelScope.launch {
        raceRepository.retrieveRace(raceId)
            .unwrapData()
    }
}
