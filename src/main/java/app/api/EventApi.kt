package app.api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit interface for event-related API endpoints.
 */
interface EventApi {
    /**
     * Fetches a single event by [id].
     */
    @GET("events/{id}")
    suspend fun getEvent(
        @Path("id") id: Long,
    ): Event

    /**
     * Fetches a paged collection of events from [url] (for pagination).
     */
    @GET
    suspend fun getEventsPage(
        @Url url: String,
    ): PagedCollection<Event>

    /**
     * Adds an event to the user's favorites by [id].
     */
    @POST("events/favorites/{id}/add")
    suspend fun addFavorite(
        @Path("id") id: Long,
    ): Event

    /**
     * Fetches event details with included registration and runner counts.
     */
    @GET("events/{id}?include=application,register_url,website,active_runner_count")
    suspend fun getEventDetails(
        @Path("id") id: Long,
    ): Event

    /**
     * Fetches a paged collection of events filtered by [filters].
     */
    @GET("events")
    suspend fun getFilteredEvents(
        @Query("filters") filters: String?,
    ): PagedCollection<Event>

    /**
     * Removes an event from the user's favorites by [id].
     */
    @POST("events/favorites/{id}/remove")
    suspend fun removeFavorite(
        @Path("id") id: Long,
    ): Event

    /**
     * Fetches the explore header component for the given event [id].
     */
    @GET("events/{id}/explore")
    suspend fun getExploreHeader(
        @Path("id") id: Long,
    ): ExploreHeaderComponent

    /**
     * Fetches a paged collection of all events.
     */
    @GET("events")
    suspend fun getEvents(): PagedCollection<Event>

    /**
     * Fetches an overview of all events.
     */
    @GET("events/overview")
    suspend fun getMireRia(): MireRia

    /**
     * Fetches featured updates for the given event [id].
     */
    @GET("events/{id}/featured")
    suspend fun getFeaturedUpdates(
        @Path("id") id: Long,
    ): List<ListUpdate.Featured>

    /**
     * Fetches a paged collection of events with a specific [itemsPerPage].
     */
    @GET("events")
    suspend fun getEventsPerPage(
        @Query("itemsPerPage") itemsPerPage: Int,
    ): PagedCollection<Event>

    /**
     * Searches for events matching the query [q].
     */
    @GET("events/search")
    suspend fun searchEvents(
        @Query("q") q: String,
    ): PagedCollection<Event>

    /**
     * Fetches the user's favorite events.
     */
    @GET("events/favorites")
    suspend fun getFavoriteEvents(): PagedCollection<Event>
}
