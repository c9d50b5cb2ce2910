package app.api

import nu.veldezo.event_core.data.model.ContactInfo
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit interface for contact info–related API endpoints.
 */
interface ContactInfoApi {
    /**
     * Fetches contact info for the given event [eventId].
     */
    @GET("events/{eventId}/contact")
    suspend fun getContactInfo(
        @Path("eventId") eventId: Long,
    ): ContactInfo
}
