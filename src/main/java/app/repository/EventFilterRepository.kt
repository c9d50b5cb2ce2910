package app.repository

import app.data.dao.EventFilterDao
import app.race.EventFilter

/**
 * Repository for managing event filters.
 */
class EventFilterRepository(
    val eventFilterDao: EventFilterDao,
) {
    /** Stores [filter] as the one filter, so observers of the stored filter get it. */
    suspend fun updateFilter(filter: EventFilter) {
        eventFilterDao.insert(filter)
    }
}
