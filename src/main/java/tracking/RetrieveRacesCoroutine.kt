package tracking

import app.extensions.unwrapData

suspend fun TrackingViewModel.retrieveRaces() {
    // Unwraps the race list result; the returned value is discarded.
    unwrapData(raceRepository.retrieveRacesWithRoute())
}
