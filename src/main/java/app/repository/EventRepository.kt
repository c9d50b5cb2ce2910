package app.repository

import app.api.EventApi
import app.data.dao.EventDao
import app.data.dao.MireRiaDao
import app.data.dao.FavouriteEventsCacheDao
import app.extensions.apiCall
import app.race.FavouriteEventsEntity
import app.data2.Resource as FlowResult
import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.shared.data.model.PagedCollection

class EventRepository(
    val eventService: EventApi,
    val eventDao: EventDao,
    val mireRiaDao: MireRiaDao,
    val favouriteEventsCacheDao: FavouriteEventsCacheDao,
    val moshi: Moshi,
) {
    suspend fun retrieve(eventId: Long): FlowResult<Event> {
        // Saving runs inside the block, so a failed request leaves the local event untouched.
        return apiCall {
            eventService.getEvent(eventId).also { event ->
                saveEvent(event)
            }
        }
    }

    suspend fun retrieveWithUrl(url: String): FlowResult<PagedCollection<Event>> {
        return apiCall {
            eventService.getEventsPage(url).also { collection ->
                saveEvents(collection.items)
            }
        }
    }

    suspend fun getEvent(eventId: Long): Event? {
        return eventDao.getEvent(eventId)
    }

    suspend fun saveEvent(event: Event) {
        eventDao.insertEvent(event)
    }

    suspend fun saveEvents(events: List<Event>) {
        eventDao.insertEvents(events)
    }

    suspend fun fetchEvent(eventId: Long): Event {
        // The cache changes only after the remote call returns, so if that call throws, nothing is
        // saved or added.
        return eventService.addFavorite(eventId).also { event ->
            // Save the event to the cache
            saveEvent(event)

            addToFavorites(event)
        }
    }

    suspend fun refreshEvent(eventId: Long): Event {
        // The event is saved from the server's response before it is removed from the favourites
        // list.
        return eventService.removeFavorite(eventId).also { event ->
            // Save the event to the cache
            saveEvent(event)

            removeFromFavorites(event)
        }
    }

    suspend fun addToFavorites(event: Event) {
        // With no cached row yet, this starts from an empty list and the insert creates the first
        // one.
        val favouriteEvents = favouriteEventsCacheDao.getFavouriteEvents()?.events?.toMutableList()
            ?: mutableListOf()

        // Appends without checking for an existing entry, so adding the same event twice stores it
        // twice.
        favouriteEvents.add(event)

        favouriteEventsCacheDao.insert(
            FavouriteEventsEntity(events = favouriteEvents),
        )
    }

    suspend fun removeFromFavorites(event: Event) {
        val favouriteEvents = favouriteEventsCacheDao.getFavouriteEvents()?.events?.toMutableList()
            ?: mutableListOf()

        // Removes every cached entry the predicate matches, so duplicates left by addToFavorites
        // all go together.
        favouriteEvents.removeIf { it.id == event.id }

        favouriteEventsCacheDao.insert(
            FavouriteEventsEntity(events = favouriteEvents),
        )
    }

    suspend fun addAllToFavorites(events: List<Event>) {
        val favouriteEvents = favouriteEventsCacheDao.getFavouriteEvents()?.events?.toMutableList()
            ?: mutableListOf()

        // An empty list still rewrites the cached row with its current contents.
        favouriteEvents.addAll(events)

        favouriteEventsCacheDao.insert(
            FavouriteEventsEntity(events = favouriteEvents),
        )
    }

    /**
     * Fetches the events overview and stores it under the one key the DAO reads (-1), so observers
     * of the stored overview update.
     */
    suspend fun overview(): FlowResult<MireRia> {
        return apiCall { eventService.getMireRia().also { mireRiaDao.insert(it.copy(id = -1)) } }
    }

    /** Fetches a further page of the user's favourite events ([url]: the page's link) and adds them to the cached favourites. */
    suspend fun favorites(url: String): PagedCollection<Event> {
        return eventService.getEventsPage(url).also { collection ->
            saveEvents(collection.items)
            addAllToFavorites(collection.items)
        }
    }

    /** Fetches the user's favourite events and caches them as the favourites list. */
    suspend fun favorites(): PagedCollection<Event> {
        return eventService.getFavoriteEvents().also { collection ->
            saveEvents(collection.items)
            favouriteEventsCacheDao.insert(FavouriteEventsEntity(events = collection.items))
        }
    }

    suspend fun getResultsForQuery(query: String): FlowResult<PagedCollection<Event>> {
        return apiCall { eventService.searchEvents(query) }
    }

    /** Fetches the first page of events matching [filters] (a JSON object, or null for all events). */
    suspend fun fetchEvents(filters: String?): PagedCollection<Event> {
        return eventService.getFilteredEvents(filters).also { collection ->
            saveEvents(collection.items)
        }
    }
}
