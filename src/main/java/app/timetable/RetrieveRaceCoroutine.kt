/*
 * Fetches one race by id through raceRepository and discards the unwrapped result.
 */
package app.timetable

import app.extensions.unwrapData

suspend fun TimetableViewModel.retrieveRace(raceId: Long) {
    raceRepository.retrieveRace(raceId).unwrapData()
}
