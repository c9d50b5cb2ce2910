package app.repository

import extensions.apiCall

suspend fun EventRepository.retrieveWithApplication(eventId: Long) = apiCall {
    eventService.getEventDetails(
        eventId = eventId
    ).also {
        // The fetched details are saved before the result is returned.
        saveEvent(it)
    }
}
