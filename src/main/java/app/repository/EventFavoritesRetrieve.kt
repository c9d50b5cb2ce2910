/*
 * Loads the favourite events, saves their items through the repository and caches them, then
 * returns the same paged collection unchanged to the caller.
 */
package app.repository

import app.race.FavouriteEventsEntity
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

class EventFavoritesRetrieve(private val repository: EventRepository) {
    suspend operator fun invoke(): PagedCollection<Event> {
        val collection = repository.eventService.getFavoriteEvents()
        collection.items.let {
            repository.saveEvents(it)
            // The whole item list is cached together as one favourites entity, not one row per
            // event.
            repository.favouriteEventsCacheDao.insert(
                FavouriteEventsEntity(
                    events = it
                )
            )
        }
        return collection
    }
}
