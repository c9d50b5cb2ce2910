/*
 * Fetches a race's markers for the current event (id -1 when none is set), caches them under the
 * race id, and returns them as fetched.
 */
package app.repository

import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache
import app.theme.EventColors

suspend fun retrievePois(repository: RaceRepository, id: Long): List<Poi> {
    var pois = repository.raceService.getRaceMarkers(
        id, eventId = EventColors.currentEvent?.id ?: -1
    )
    // The first constructor parameter keeps its default value
    repository.poiCacheDao.insert(
        PoiCache(
            raceId = id,
            pois = pois,
        )
    )
    return pois
}
