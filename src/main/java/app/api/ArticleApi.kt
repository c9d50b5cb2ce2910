package app.api

import nu.veldezo.event_core.data.model.Article
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit interface for article-related API endpoints.
 */
interface ArticleApi {
    /**
     * Fetches a single article for the given [id] within the specified [eventId].
     */
    @GET("events/{eventId}/articles/{id}")
    suspend fun getArticle(
        @Path("id") id: Long,
        @Path("eventId") eventId: Long,
    ): Article
}
