/*
 * Fetches a notifications page from the given URL; no event id is added.
 */
package app.repository

import app.extensions.apiCall

suspend fun NotificationsRepository.retrieveWithUrl(url: String) = apiCall { notificationService.getNotificationsPage(url) }
