/*
 * Fetches the current event's notifications, using -1 when no event is set, and caches their items
 * in one NotificationCache.
 */
package app.repository

import app.extensions.apiCall
import app.race.NotificationCache
import app.theme.EventColors

/**
 * Get notifications, and cache the result
 */
suspend fun NotificationsRepository.retrieve() = apiCall {
    notificationService.getNotifications(
        eventId = EventColors.currentEvent?.id ?: -1L
    ).also {
        notificationsCacheDao.save(NotificationCache(notifications = it.items))
    }
}
