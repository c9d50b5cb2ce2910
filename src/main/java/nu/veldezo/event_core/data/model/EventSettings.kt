package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Property names already match the JSON keys, so the adapter needs no renaming.
 */
@JsonClass(generateAdapter = true)
data class EventSettings(
  val role: ProfileRole,
  val start_number: String?,
  val newsletter: Boolean,
  val general_updates: Boolean,
  val live_tracking_updates: Boolean,
)
