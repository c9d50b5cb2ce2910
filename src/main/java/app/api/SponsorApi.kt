package app.api

import nu.veldezo.event_core.data.model.SponsorCategory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit interface for sponsor-related API endpoints.
 */
interface SponsorApi {
    /**
     * Fetches sponsor categories for the given event [id].
     */
    @GET("events/{id}/sponsors")
    suspend fun getSponsors(
        @Path("id") id: Long,
    ): List<SponsorCategory>
}
