package app.repository

import app.data.dao.EventFilterDao

/**
 * Repository for managing event filters.
 */
class EventFilterRepository(
    val eventFilterDao: EventFilterDao,
)
