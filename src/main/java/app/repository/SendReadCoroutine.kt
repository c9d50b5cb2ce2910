/*
 * Marks one notification read by id for the current event, sending -1 without one.
 */
package app.repository

import app.extensions.apiCall
import app.theme.EventColors

suspend fun NotificationsRepository.sendRead(notificationId: Long) = apiCall {
    notificationService.markNotificationRead(notificationId, EventColors.currentEvent?.id ?: -1)
}
