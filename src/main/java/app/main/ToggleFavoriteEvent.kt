package app.main

import app.extensions.unwrapData
import app.repository.toggleFavoriteEvent
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Event

class ToggleFavoriteEvent(
    private val viewModel: MainViewModel,
    private val event: Event
) : suspend (CoroutineScope) -> Unit {
    /**
     * The favorite state is flipped by the repository; the returned event replaces
     * currentEventSource only when the response carries data, so a failed call leaves the old value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventsRepository.toggleFavoriteEvent(event).also { response ->
            response.unwrapData()?.let { viewModel.currentEventSource.value = it }
        }
    }
}
