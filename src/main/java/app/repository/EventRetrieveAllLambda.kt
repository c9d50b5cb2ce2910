package app.repository

import app.extensions.apiCall

class EventRetrieveAllLambda(private val eventRepository: EventRepository) {

    /**
     * Stored events missing from the full list are deleted before the fetched events are saved.
     */
    suspend operator fun invoke() = apiCall {
        val collection = eventRepository.eventService.getEvents()
        eventRepository.eventDao.deleteAllExcept(collection.items.map { it.id })
        eventRepository.saveEvents(collection.items)
        collection
    }

}
