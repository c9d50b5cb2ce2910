package app.api

import app.theme.EventColors
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit interface for ranking-related API endpoints.
 */
interface RankingApi {
    /**
     * Fetches ranking data for the given [rankingId] and [raceId] within an event.
     *
     * Optional [query] can be used to search/filter results,
     * and [options] can include additional query parameters.
     */
    @GET("events/{eventId}/races/{raceId}/rankings/{rankingId}/results")
    suspend fun getRankingResults(
        @Path("raceId") raceId: Long,
        @Path("rankingId") rankingId: Long,
        @Path("eventId") eventId: Long = EventColors.currentEvent?.id ?: -1L,
        @Query("query") query: String? = null,
        @QueryMap options: Map<String, String> = emptyMap(),
    ): RankingPagedCollection

    /**
     * Fetches a list of rankings for the given [raceId] within an event.
     */
    @GET("events/{eventId}/races/{raceId}/rankings")
    suspend fun getRankings(
        @Path("raceId") raceId: Long,
        @Path("eventId") eventId: Long,
    ): List<Ranking>

    /** Fetches the next page of ranking results from [url] (for pagination). */
    @GET
    suspend fun getRankingsPage(
        @Url url: String,
    ): RankingPagedCollection
}
