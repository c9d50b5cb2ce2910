/*
 * Fetches the explore header for the current event, sending -1 when no event is set.
 */
package app.repository

import app.theme.EventColors

class EventExploreRetrieve(private val repository: EventRepository) {
    suspend operator fun invoke() =
        repository.eventService.getExploreHeader(EventColors.currentEvent?.id ?: -1)
}
