/*
 * Loads the page at pageKey and appends its items to the view model's notifications, storing the
 * new pagination.
 */
package app.notifications

import app.extensions.unwrapData
import app.repository.retrieveWithUrl

class NextPageLoader(val viewModel: NotificationsViewModel, val pageKey: String) {
    suspend operator fun invoke() {
        viewModel.notificationsRepository.retrieveWithUrl(pageKey).unwrapData()?.let {
            viewModel.pagination = it.pagination
            // With no list posted yet, the page's items alone become the list.
            viewModel.mutableNotifications.postValue(
                viewModel.notifications.value?.toMutableList()?.apply {
                    this.addAll(it.items)
                } ?: it.items.toMutableList()
            )
        }
    }
}
