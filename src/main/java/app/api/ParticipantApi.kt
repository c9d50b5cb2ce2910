package app.api

import nu.veldezo.event_core.data.model.FollowingResponse
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit interface for participant-related API endpoints.
 */
@JvmSuppressWildcards
interface ParticipantApi {
    /**
     * Fetches a paged collection of participants filtered by [query] and [raceId] for the given event [eventId].
     */
    @GET("events/{eventId}/participants")
    suspend fun getParticipants(
        @Path("eventId") eventId: Long,
        @Query("query") query: String?,
        @Query("race_id") raceId: Long?,
    ): PagedCollection<Participant>

    /**
     * Fetches a single participant with split times for the given [id] within the specified [eventId].
     */
    @GET("events/{eventId}/participants/{id}?include=splits")
    suspend fun getParticipant(
        @Path("id") id: Long,
        @Path("eventId") eventId: Long,
    ): Participant

    /**
     * Fetches a paged collection of participants from [url] (for pagination).
     */
    @GET
    suspend fun getParticipantsPage(
        @Url url: String?,
    ): PagedCollection<Participant>

    /**
     * Fetches the list of participants the user is currently following, including event information.
     */
    @GET("following?include=event")
    suspend fun getFollowing(): FollowingResponse

    /**
     * Fetches the participants the user is following for a specific [eventId] with the given [include] details.
     */
    @GET("events/{eventId}/following")
    suspend fun getFollowingForEvent(
        @Path("eventId") eventId: Long,
        @Query("include") include: String?,
    ): FollowingResponse

    /**
     * Unfollows a participant by [participantId] for the given event [eventId] and returns the updated participant.
     */
    @POST("events/{eventId}/following/{id}/unfollow?include=splits")
    suspend fun unfollowParticipant(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long,
    ): Participant

    /**
     * Follows a participant by [participantId] for the given event [eventId] and returns the updated participant.
     */
    @POST("events/{eventId}/following/{id}/follow?include=splits")
    suspend fun followParticipant(
        @Path("id") participantId: Long,
        @Path("eventId") eventId: Long,
        @Body body: Map<String, Any?>,
    ): Participant
}
