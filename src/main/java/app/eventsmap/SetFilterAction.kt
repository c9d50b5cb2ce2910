/*
 * Stores the given filter through the filter DAO, using a default-built EventFilter when the
 * filter is null.
 */
package app.eventsmap

import app.race.EventFilter

class SetFilterAction(
    private val viewModel: EventsFilterMapViewModel,
    private val filter: EventFilter?
) {

    suspend operator fun invoke() {
        viewModel.eventFilterRepository.eventFilterDao.insert(filter ?: EventFilter())
    }
}
