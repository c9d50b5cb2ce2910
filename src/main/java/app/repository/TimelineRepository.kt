/*
 * Holds the timeline DAO and API together and defines no methods.
 */
package app.repository

import app.api.TimelineApi
import app.data.dao.TimelineDao

class TimelineRepository(
    val timelineDao: TimelineDao,
    val timelineService: TimelineApi
)
