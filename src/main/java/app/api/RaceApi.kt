package app.api

import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for race-related API endpoints.
 */
interface RaceApi {
    /**
     * Fetches a single race with route and timeline details for the given [id] within the specified [eventId].
     */
    @GET("events/{eventId}/races/{id}?include=route,timelines")
    suspend fun getRace(
        @Path("id") id: Long,
        @Path("eventId") eventId: Long,
    ): Race

    /**
     * Fetches a list of races for the given event [eventId].
     */
    @GET("events/{eventId}/races")
    suspend fun getRaces(
        @Path("eventId") eventId: Long,
    ): List<Race>

    /**
     * Fetches a list of races with additional includes for the given event [eventId].
     */
    @GET("events/{eventId}/races")
    suspend fun getRacesInclude(
        @Path("eventId") eventId: Long,
        @Query("include") include: String,
    ): List<Race>

    /**
     * Fetches course markers for the given race [id] within the specified [eventId].
     */
    @GET("events/{eventId}/races/{id}/markers")
    suspend fun getRaceMarkers(
        @Path("id") id: Long,
        @Path("eventId") eventId: Long,
    ): List<Poi>
}
