package app.participants2

import app.extensions.unwrapData

/**
 * Marks loading as started; the loaded races are discarded here.
 */
internal suspend fun FindParticipantsViewModel.getRaces() {
    onLoadStart()
    raceRepository.retrieveRaces().unwrapData()
}
