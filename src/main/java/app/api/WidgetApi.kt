package app.api

import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Shortcut
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit interface for widget-related API endpoints.
 */
interface WidgetApi {
    /**
     * Fetches widget shortcuts for the given event [id].
     */
    @GET("events/{id}/widgets")
    suspend fun getWidgetShortcuts(
        @Path("id") id: Long,
    ): List<ListShortcut>

    /**
     * Fetches details for a specific widget shortcut by [id] within the given event [eventId].
     */
    @GET("events/{eventId}/widgets/{id}")
    suspend fun getWidgetShortcut(
        @Path("id") id: Long,
        @Path("eventId") eventId: Long,
    ): Shortcut
}
