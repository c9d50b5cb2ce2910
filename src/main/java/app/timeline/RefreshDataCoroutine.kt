package app.timeline

/**
 * Loads run one after another, so each finishes before the next starts and the timeline loads
 * last.
 */
internal suspend fun TimelineViewModel.refreshData() {
    startLoading()

    loadAuthToken()
    loadNotifications()
    loadParticipants()
    refreshEvent()
    refreshPagedCollection()
    loadTimeline()

    // Paired with startLoading above; if a load throws, this is never reached.
    stopLoading()
}
