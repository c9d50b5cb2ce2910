/*
 * Picks refreshEvent for events already marked favorite and fetchEvent otherwise, inside apiCall.
 */
package app.repository

import app.extensions.apiCall
import nu.veldezo.event_core.data.model.Event

suspend fun EventRepository.toggleFavoriteEvent(event: Event) = apiCall {
    if (event.isFavorite)
        refreshEvent(event.id)
    else
        fetchEvent(event.id)
}
