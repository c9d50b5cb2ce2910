/*
 * Persists a filter through the repository's DAO insert; it must be called from a coroutine.
 */
package app.eventfilter

import app.race.EventFilter

suspend fun EventFilterViewModel.storeFilter(filter: EventFilter) {
    eventFilterRepository.eventFilterDao.insert(filter)
}
