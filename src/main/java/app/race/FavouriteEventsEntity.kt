package app.race

import nu.veldezo.event_core.data.model.Event

/**
 * The single row of the favourite_events_cache table: the user's favourite events as last loaded.
 * Every write uses the same id, so a new list replaces the stored one.
 */
data class FavouriteEventsEntity(
    val id: Int = 0,
    val events: List<Event>
)
