/*
 * Holds a ProfileRole, an optional start number and three required boolean flags, serialised by
 * its generated Moshi adapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventSettings(
  val role: ProfileRole,
  val startNumber: String?,
  val newsletter: Boolean,
  val generalUpdates: Boolean,
  val liveTrackingUpdates: Boolean,
)
