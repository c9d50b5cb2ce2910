package app.repository

import app.extensions.apiCall

class EventRetrieveAllLambda(private val eventRepository: EventRepository) {

    /**
     * Every fetched event id is marked as a favorite before the events themselves are saved.
     */
    suspend operator fun invoke() = apiCall {
        val collection = eventRepository.eventService.getEvents()
        eventRepository.eventDao.addAllToFavorites(collection.items.map { it.id })
        eventRepository.saveEvents(collection.items)
        collection
    }

}
