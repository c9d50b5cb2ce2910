/*
 * Runs as a suspend function object; the scope it receives is not used, and onCleared is called
 * only after both clears have returned.
 */
package eventdetail

import app.event.ui.EventDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The detail's primary action before the event opens: as the events list does when it opens an
 * event, the races and participants cached for the event shown before are cleared, then [onCleared]
 * runs.
 */
class PrimaryActionJob(
    private val viewModel: EventDetailViewModel,
    private val onCleared: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.raceRepository.clearCache()
        viewModel.participantsRepository.participantDao.clear()
        onCleared()
    }
}
