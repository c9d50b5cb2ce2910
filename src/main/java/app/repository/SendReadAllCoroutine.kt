/*
 * Marks all of the current event's notifications read, then calls ProgressState.setActive(0),
 * which is skipped if the request throws.
 */
package app.repository

import app.extensions.apiCall
import app.map.ProgressState
import app.theme.EventColors

suspend fun NotificationsRepository.sendReadAll() = apiCall {
    notificationService.markAllNotificationsRead(EventColors.currentEvent?.id ?: -1)
    ProgressState.setActive(0)
}
