package app.repository

import nu.veldezo.event_core.data.model.MireRia

suspend fun retrieveOverview(repository: EventRepository): MireRia {
    val mireRia = repository.eventService.getMireRia()

    // Save all events overview, under the one key the DAO reads (-1)
    repository.mireRiaDao.insert(mireRia.copy(id = -1))

    // Flatten events to a single list
    val events = (mireRia.today.items + mireRia.upcoming.items + mireRia.finished.items)
        .distinctBy { it.id }

    // An event listed in more than one section is saved only once, deduplicated by id.
    repository.saveEvents(events)
    return mireRia
}
