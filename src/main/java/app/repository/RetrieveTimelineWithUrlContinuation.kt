package app.repository

/**
 * Retrieve the timeline for the current event using the next page [url].
 */
internal suspend fun TimelineRepository.retrieveWithUrl(url: String) = timelineService.getTimelinePage(url)
