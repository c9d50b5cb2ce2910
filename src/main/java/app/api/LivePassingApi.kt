package app.api

import nu.veldezo.event_core.data.model.LivePassing
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit interface for live passing–related API endpoints.
 */
interface LivePassingApi {
    /**
     * Fetches the latest live passings of followed participants in the given event [eventId].
     */
    @GET("events/{eventId}/following/passings/last")
    suspend fun getLivePassings(
        @Path("eventId") eventId: Long,
    ): List<LivePassing>
}
