package app.api

import nu.veldezo.event_core.data.model.Timeline
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Retrofit interface for timeline-related API endpoints.
 */
interface TimelineApi {
    /** Fetches the timeline for the given event [id]. */
    @GET("events/{id}/timeline")
    suspend fun getTimeline(
        @Path("id") id: Long,
    ): Timeline

    /** Fetches the timeline from the given [url] (for pagination). */
    @GET
    suspend fun getTimelinePage(
        @Url url: String,
    ): Timeline
}
