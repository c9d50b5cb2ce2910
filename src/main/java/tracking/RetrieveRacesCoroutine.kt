/*
 * Launches race-with-route retrieval in viewModelScope, so it is cancelled when the ViewModel is
 * cleared.
 */
package tracking

import androidx.lifecycle.viewModelScope
import app.extensions.unwrapData
import kotlinx.coroutines.launch

fun TrackingViewModel.retrieveRaces() {
    viewModelScope.launch { raceRepository.retrieveRacesWithRoute().unwrapData() }
}
