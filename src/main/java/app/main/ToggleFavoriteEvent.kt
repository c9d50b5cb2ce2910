package app.main

import app.extensions.apiCall
import app.extensions.unwrapData
import app.repository.ToggleFavoriteEventCoroutine
import nu.veldezo.event_core.data.model.Event

class ToggleFavoriteEvent(
    private val viewModel: MainViewModel,
    private val event: Event
) {
    /**
     * The favorite state is flipped by the repository; the returned event replaces
     * currentEventData only when the response carries data, so a failed call leaves the old value.
     */
    suspend operator fun invoke() {
        apiCall(ToggleFavoriteEventCoroutine(event, viewModel.eventsRepository, null)).also { response ->
            unwrapData(response)?.let { viewModel.currentEventData.value = it }
        }
    }
}
