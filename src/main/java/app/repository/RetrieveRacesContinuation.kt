/*
 * Fetches an event's races by id, stores them, and returns the fetched list.
 */
package app.repository

import entity.RaceSummary
import nu.veldezo.event_core.data.model.Race

suspend fun retrieveRacesList(repository: RaceRepository, id: Long): List<Race> {
    var races = repository.raceService.getRaces(eventId = id)
    // If the stored race count equals the fetched count, only the summary fields are replaced;
    // otherwise the full races are saved.
    if (repository.raceDao.count() == races.size) {
        repository.raceDao.replaceAll(
            races.map {
                RaceSummary(
                    it.id, it.name, it.start, it.distance, it.state
                )
            })
    } else {
        repository.saveRaces(races)
    }
    return races
}
