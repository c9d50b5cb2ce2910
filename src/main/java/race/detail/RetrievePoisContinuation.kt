package race.detail

import androidx.lifecycle.viewModelScope
import app.extensions.unwrapData
import kotlinx.coroutines.launch

fun RaceDetailViewModel.retrievePois(raceId: Long) {
    viewModelScope.launch {
        // The loading indicator wraps only the POI fetch. Its result is cached and reaches the UI
        // through findPoiCacheForRace.
        showLoading()

        raceRepository.retrievePois(raceId)
            .unwrapData()

        hideLoading()
    }
}
