/*
 * Fetches one event's details from the API and stores them via saveEvent.
 */
package app.repository

import app.extensions.apiCall

suspend fun EventRepository.retrieveWithApplication(eventId: Long) = apiCall {
    eventService.getEventDetails(
        id = eventId
    ).also {
        saveEvent(it)
    }
}
