/*
 * Keeps live passings in a local table. retrieveLast fetches the current event's passings from the
 * API and replaces the stored set, while findLastPassings reads that table for one race.
 */
package app.repository

import app.api.LivePassingApi
import app.data.dao.LivePassingDao
import app.extensions.apiCall
import app.theme.EventColors
import nu.veldezo.event_core.data.model.LivePassing

class LivePassingRepository(
    private val livePassingDao: LivePassingDao,
    private val livePassingService: LivePassingApi
) {
    suspend fun retrieveLast() = apiCall {
        livePassingService.getLivePassings(eventId = EventColors.currentEvent?.id ?: -1L)
            .also { livePassings ->
                livePassingDao.deleteAll()
                livePassingDao.insertAll(livePassings)
            }
    }

    suspend fun savePassing(passing: LivePassing) = livePassingDao.insert(passing)

    /** Latest stored passings of the race (refreshed by retrieveLast). */
    fun findLastPassings(raceId: Long) = livePassingDao.observeByRace(raceId)
}
