package app.api

import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.NotificationsUnread
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Retrofit interface for notification-related API endpoints.
 */
interface NotificationApi {
    /**
     * Fetches a paged collection of notifications for the given event [eventId].
     */
    @GET("events/{eventId}/notifications")
    suspend fun getNotifications(
        @Path("eventId") eventId: Long,
    ): PagedCollection<Notification>

    /**
     * Fetches the unread notifications info for the given event [eventId].
     */
    @GET("events/{eventId}/notifications/unread")
    suspend fun getUnreadNotifications(
        @Path("eventId") eventId: Long,
    ): NotificationsUnread

    /**
     * Fetches a paged collection of notifications from [url] (for pagination).
     */
    @GET
    suspend fun getNotificationsPage(
        @Url url: String,
    ): PagedCollection<Notification>

    /** Marks a single notification as read by [id] in the given event [eventId]. */
    @POST("events/{eventId}/notifications/{id}/read")
    suspend fun markNotificationRead(
        @Path("id") id: Long,
        @Path("eventId") eventId: Long,
    )

    /** Marks all notifications as read for the given event [eventId]. */
    @POST("events/{eventId}/notifications/read-all")
    suspend fun markAllNotificationsRead(
        @Path("eventId") eventId: Long,
    )
}
