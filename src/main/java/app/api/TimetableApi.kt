package app.api

import nu.veldezo.event_core.data.model.TimetableItem
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit interface for timetable-related API endpoints.
 */
interface TimetableApi {
    /** Fetches the program items for the given race [raceId] within the specified [eventId]. */
    @GET("events/{eventId}/races/{raceId}/program")
    suspend fun getTimetable(
        @Path("raceId") raceId: Long,
        @Path("eventId") eventId: Long,
    ): List<TimetableItem>
}
