/*
 * Fetches the page at url, keeping its pagination when unwrapped data is non-null.
 */
package events.list

import app.extensions.unwrapData

suspend fun EventsListViewModel.retrieveNextPage(url: String) {
    eventRepository.retrieveWithUrl(url).unwrapData()?.let {
        pagination = it.pagination
    }
}
