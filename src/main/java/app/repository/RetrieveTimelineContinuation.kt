package app.repository

import app.theme.EventColors

/**
 * Retrieve the timeline for the current event.
 */
internal suspend fun TimelineRepository.retrieveTimeline() =
    timelineService.getTimeline(EventColors.currentEvent?.id ?: -1)
        .also { timelineDao.save(it) }
