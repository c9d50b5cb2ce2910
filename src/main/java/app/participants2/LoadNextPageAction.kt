/*
 * Appends the next participant page when more are requested, following the next link that addPage
 * stored in pagination.
 */
package app.participants2

import app.extensions.unwrapData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

internal class LoadNextPageAction(private val fragment: FindParticipantsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // No pagination or no next link means the last page is already shown, so nothing is
        // fetched.
        val url = viewModel.pagination?.links?.next ?: return
        viewModel.viewModelScope.launch {
            val page = viewModel.participantsRepository.getParticipantsPage(url).unwrapData()
            if (page != null) {
                viewModel.addPage(page, false)
            }
        }
    }
}
