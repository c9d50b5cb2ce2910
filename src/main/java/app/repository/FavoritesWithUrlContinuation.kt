/*
 * Fetches an event page from the given URL, saves its items, marks them as favorites, then returns
 * the same page.
 */
package app.repository

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

suspend fun retrieveFavoritesWithUrl(eventRepository: EventRepository, url: String): PagedCollection<Event> {
    val page = eventRepository.eventService.getEventsPage(url)
    val safeEvents = page.items
    eventRepository.saveEvents(safeEvents)
    eventRepository.addAllToFavorites(safeEvents)
    return page
}
