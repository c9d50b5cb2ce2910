package app.api

import nu.veldezo.event_core.data.model.SelfieOverlay
import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Retrofit interface for selfie-related API endpoints.
 */
interface SelfieApi {
    /**
     * Uploads one or more [images] (as multipart parts) for a given event [eventId].
     */
    @Multipart
    @POST("events/{eventId}/selfies")
    suspend fun uploadSelfie(
        @Part images: List<MultipartBody.Part>,
        @Path("eventId") eventId: Long,
    )

    /**
     * Fetches available selfie overlays for a given event [eventId].
     */
    @GET("events/{eventId}/selfies/overlays")
    suspend fun getSelfieOverlays(
        @Path("eventId") eventId: Long,
    ): List<SelfieOverlay>

    /**
     * Deletes a selfie by [id] for a given event [eventId].
     */
    @DELETE("events/{eventId}/selfies/{id}")
    suspend fun deleteSelfie(
        @Path("id") id: Long,
        @Path("eventId") eventId: Long,
    )
}
