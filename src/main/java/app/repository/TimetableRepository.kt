/*
 * Fetches a race timetable and caches it under the race id, so timetable can observe the stored
 * copy.
 */
package app.repository

import app.api.TimetableApi
import app.data.dao.TimetableCacheDao
import app.extensions.apiCall
import app.race.TimetableCache
import app.theme.EventColors

class TimetableRepository(
    private val timetableService: TimetableApi,
    private val timetableCacheDao: TimetableCacheDao
) {

    suspend fun retrieve(eventId: Long) = apiCall {
        // The current event id is passed as the second argument, or -1 when no event is set.
        val timetable = timetableService.getTimetable(eventId, EventColors.currentEvent?.id ?: -1)
        timetableCacheDao.save(TimetableCache(eventId, timetable))
        timetable
    }

    /** The cached timetable of a race, as it is saved by [retrieve]. */
    fun timetable(raceId: Long) = timetableCacheDao.observeTimetable(raceId)

}
