package app.participants2

import app.extensions.unwrapData

/**
 * Marks loading as started until the races are fetched; the repository stores them, so the
 * result is discarded here.
 */
internal suspend fun FindParticipantsViewModel.getRaces() {
    onLoadStart()
    raceRepository.retrieveRaces().unwrapData()
    onLoadEnd()
}
