package app.api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Profile
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Retrofit interface for profile-related API endpoints,
 * including profile creation, updates, avatar handling, and event-specific profiles.
 */
@JvmSuppressWildcards
interface ProfileApi {
    /** Fetches the current global user profile. */
    @GET("profile")
    suspend fun getProfile(): Profile

    /** Fetches the list of events associated with the current user profile. */
    @GET("profile/events")
    suspend fun getProfileEvents(): List<Event>

    /** Fetches the activity feed for an event-specific profile in the given event [id]. */
    @GET("events/{id}/profile/activity")
    suspend fun getEventProfileActivity(
        @Path("id") id: Long,
    ): List<ListUpdate>

    /** Fetches the event-specific profile for the given event [id]. */
    @GET("events/{id}/profile")
    suspend fun getEventProfile(
        @Path("id") id: Long,
    ): Profile

    /** Creates the current user's global profile using [body] data. */
    @POST("profile")
    suspend fun createProfile(
        @Body body: Map<String, Any?>,
    ): Profile

    /** Creates a new event-specific profile for the given event [id] using [body] data. */
    @POST("events/{id}/profile")
    suspend fun createEventProfile(
        @Body body: Map<String, Any?>,
        @Path("id") id: Long,
    ): Profile

    /** Updates the current user's global profile with the provided [body] fields. */
    @PATCH("profile")
    suspend fun updateProfile(
        @Body body: Map<String, Any?>,
    ): Profile

    /** Updates the event-specific profile for the given event [id] with the provided [body] fields. */
    @PATCH("events/{id}/profile")
    suspend fun updateEventProfile(
        @Body body: Map<String, Any?>,
        @Path("id") id: Long,
    ): Profile

    /** Unlinks the event-specific profile from the current user for the given event [id]. */
    @PUT("events/{id}/profile/unlink")
    suspend fun unlinkEventProfile(
        @Path("id") id: Long,
    ): Profile

    /** Uploads a new global profile avatar using the provided [avatar] image body. */
    @Multipart
    @POST("profile/avatar")
    suspend fun uploadAvatar(
        @Part("avatar\"; filename=\"avatar.jpg\"")
        avatar: RequestBody,
    ): Profile

    /** Uploads a new event-specific profile avatar for the given event [id] using the provided [avatar] image body. */
    @Multipart
    @POST("events/{id}/profile/avatar")
    suspend fun uploadEventAvatar(
        @Part("avatar\"; filename=\"avatar.jpg\"")
        avatar: RequestBody,
        @Path("id") id: Long,
    ): Profile

    /** Restores the profile kept under the device's unique identifier, after the server refused the current one (403). */
    @POST("profile/restore")
    suspend fun restoreProfile(
        @Body body: Map<String, String?>,
    ): Profile

    /** Deletes the current global user profile. */
    @DELETE("profile")
    suspend fun deleteProfile()
}
