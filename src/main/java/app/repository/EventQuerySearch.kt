/*
 * Passes the query text to the event service's event search.
 */
package app.repository

class EventQuerySearch(private val repository: EventRepository, private val query: String) {
    suspend operator fun invoke() = repository.eventService.searchEvents(query)
}
