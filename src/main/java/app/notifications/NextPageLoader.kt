package app.notifications

import app.extensions.unwrapData

/**
 * Loads the page behind pageKey and appends its items to the current list; a failed or empty
 * response changes nothing.
 */
class NextPageLoader(val viewModel: NotificationsViewModel, val pageKey: String) {
    suspend operator fun invoke() {
        unwrapData(viewModel.notificationsRepository.retrieveWithUrl(pageKey))?.let {
            viewModel.pagination = it.pagination
            viewModel.mutableNotifications.postValue(
                viewModel.notifications.value?.toMutableList()?.apply {
                    this.addAll(it.items)
                } ?: it.items.toMutableList()
            )
        }
    }
}
