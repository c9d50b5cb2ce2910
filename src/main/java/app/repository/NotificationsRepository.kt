/*
 * Holds the notification API and cache DAO that the notification extension functions use.
 * retrieveUnreadCount wraps the unread query in apiCall and sends -1 as the event id when no
 * current event is set.
 */
package app.repository

import app.api.NotificationApi
import app.data.dao.NotificationCacheDao
import app.extensions.apiCall
import app.theme.EventColors

class NotificationsRepository(
    val notificationService: NotificationApi,
    val notificationsCacheDao: NotificationCacheDao
) {
    // see retrieveWithUrl()

    // see sendRead()

    // see sendReadAll()

    suspend fun retrieveUnreadCount() = apiCall { notificationService.getUnreadNotifications(EventColors.currentEvent?.id ?: -1) }
}
