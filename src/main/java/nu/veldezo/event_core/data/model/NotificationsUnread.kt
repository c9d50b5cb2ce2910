package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * The number of the event's notifications this device or user has not read yet.
 */
@JsonClass(generateAdapter = true)
data class NotificationsUnread(
    val count: Int,
)
