package events.list

import app.extensions.unwrapData

/**
 * prepare and complete bracket the fetch. If unwrapping yields null, pagination stays unchanged.
 */
suspend fun EventsListViewModel.retrieveEvents() {
    prepare()
    eventRepository.retrieveAll().unwrapData()?.let { pagination = it.pagination }
    complete()
}
