package app.timeline

/**
 * Loads run one after another, so each finishes before the next starts and the timeline loads
 * last.
 */
internal suspend fun TimelineViewModel.refreshData() {
    prepareActions()

    loadAuthToken()
    loadNotifications()
    retrieveFollowed()
    retrieveEvent()
    retrieveEventsCount()
    loadTimeline()

    // Paired with prepareActions above; if a load throws, this is never reached.
    finishActions()
}
