package app.repository

import androidx.lifecycle.LiveData
import app.api.RaceApi
import app.data.dao.PoiCacheDao
import app.data.dao.RaceDao
import entity.RaceSummary
import app.extensions.apiCall
import nu.veldezo.event_core.data.model.Race
import app.theme.EventColors

/**
 * Keeps races and their cached POIs in the local database in step with the API; reads come from
 * the database, fetches write to it.
 */
class RaceRepository(
    val raceService: RaceApi,
    val raceDao: RaceDao,
    val poiCacheDao: PoiCacheDao,
) {
    /**
     * Clears both tables, so cached POIs never outlive the races they belong to.
     */
    suspend fun clearCache() {
        raceDao.clear()
        poiCacheDao.clear()
    }

    /** Access a race from database */
    fun getRace(id: Long): LiveData<Race> {
        return raceDao.getRace(id)
    }

    /** List all races from database */
    fun getRaces(): LiveData<List<Race>> {
        return raceDao.getRaces()
    }

    /** Fetch a race from API */
    suspend fun retrieveRace(id: Long) =
        apiCall {
            // With no current event the request is sent with -1 rather than skipped.
            val eventId = EventColors.currentEvent?.id ?: -1
            val race = raceService.getRace(id = id, eventId = eventId)

            // Save race to database
            raceDao.insert(race)

            race
        }

    /** Fetch a list of races from API */
    suspend fun retrieveRaces(eventId: Long = EventColors.currentEvent?.id ?: -1) =
        apiCall {
            // If the stored row count equals the fetched count, only summary fields are replaced,
            // so stored routes and timelines are kept; otherwise full races are written.
            val races = raceService.getRaces(eventId = eventId)

            // Check if we already have an entry for these races
            if (raceDao.count() == races.size) {
                // Only update the race summary
                raceDao.replaceAll(
                    races.map { RaceSummary(it.id, it.name, it.start, it.distance, it.state) }
                )
            } else {
                // Save the full races
                saveRaces(races)
            }

            // Return the races
            races
        }

    suspend fun retrieveRacesWithRoute(
        eventId: Long = EventColors.currentEvent?.id ?: -1, withTimelines: Boolean = true
    ) = apiCall {
        // Timelines are an optional extra on top of the route, which is always requested.
        val includes = if (withTimelines) {
            "route,timelines"
        } else "route"

        val races =
            raceService.getRacesInclude(
                eventId = eventId, include = includes
            )

        // Save races to database
        saveRaces(races)

        races
    }

    /**
     * Shared with the top-level retrieve helpers so all full-race writes go through one place.
     */
    suspend fun saveRaces(races: List<Race>) {
        raceDao.insertAll(races)
    }
}
