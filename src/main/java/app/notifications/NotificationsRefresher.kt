/*
 * An extension on NotificationsViewModel that reloads the first page between startLoading and
 * stopLoading.
 */
package app.notifications

import app.extensions.unwrapData
import app.repository.retrieve

/**
 * Pull to refresh: fetches the first page again. Its items reach the list through the cache it
 * is saved in; only the pagination cursor is kept from the response.
 */
suspend fun NotificationsViewModel.refreshNotifications() {
    startLoading()
    notificationsRepository.retrieve().unwrapData()?.let {
        // Resets the cursor to the first page's, so later page loads continue from there; on
        // failure the old cursor stays.
        pagination = it.pagination
    }
    stopLoading()
}
