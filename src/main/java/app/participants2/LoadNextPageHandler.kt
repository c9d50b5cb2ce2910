/*
 * Fetches the page behind the view model's next pagination link and appends it to the list.
 * Nothing happens when there is no next link.
 */
package app.participants2

import androidx.lifecycle.viewModelScope
import app.extensions.unwrapData
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

class LoadNextPageHandler(private val fragment: SearchParticipantsFragment) {
    fun onLoadMore() = with(fragment) {
        // Load the next page
        viewModel.pagination?.links?.next?.also {
            viewModel.viewModelScope.launch {
                // A null unwrapped result is skipped, so the list stays unchanged.
                viewModel.participantsRepository.getParticipantsPage(it).unwrapData()?.also {
                    viewModel.appendPage(it)
                }
            }
        }
    }
}
