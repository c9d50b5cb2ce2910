package events.list

import app.extensions.unwrapData
import app.repository.EventRetrieveAllLambda

/**
 * The loading state brackets the fetch. If unwrapping yields null, pagination stays unchanged.
 */
suspend fun EventsListViewModel.retrieveEvents() {
    startLoading()
    EventRetrieveAllLambda(eventRepository)().unwrapData()?.let { pagination = it.pagination }
    stopLoading()
}
