/*
 * Requests filtered events, passing the filter Base64-encoded, or null when no filter is given.
 */
package app.repository

import android.util.Base64

class EventFilterSearch(private val repository: EventRepository, private val filter: String?) {
    suspend operator fun invoke() =
        repository.eventService.getFilteredEvents(
            filter?.toByteArray()?.let {
                // NO_WRAP keeps the encoded text on one line, with no line breaks.
                Base64.encodeToString(it, Base64.NO_WRAP)
            }
        )
}
