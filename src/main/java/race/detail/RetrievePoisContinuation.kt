/*
 * Launches a POI refresh for a race in the view model scope, calling startLoading before the API
 * call and stopLoading after it.
 */
package race.detail

import androidx.lifecycle.viewModelScope
import app.extensions.apiCall
import app.extensions.unwrapData
import app.repository.retrievePois
import kotlinx.coroutines.launch

fun RaceDetailViewModel.retrievePois(raceId: Long) {
    viewModelScope.launch {
        startLoading()

        apiCall { retrievePois(raceRepository, raceId) }
            .unwrapData()

        stopLoading()
    }
}
