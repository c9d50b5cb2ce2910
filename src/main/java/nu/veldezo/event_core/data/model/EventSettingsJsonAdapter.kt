/*
 * Reads and writes EventSettings as a JSON object with the keys role, start_number, newsletter,
 * general_updates and live_tracking_updates. fromJson stores each recognised key in a nullable
 * local, skips unknown keys and builds the data class once the object is closed. It throws when
 * any required key is absent or null; only start_number may be missing or null. toJson emits the
 * five keys in the same order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonExceptions

class EventSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventSettings>() {
  /**
   * Key order fixes the indices selectName returns, and the when branches in fromJson match them:
   * 0 is role, through to 4 for live_tracking_updates.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("role", "start_number",
      "newsletter", "general_updates", "live_tracking_updates")
  private val profileRoleAdapter: JsonAdapter<ProfileRole> = moshi.adapter(ProfileRole::class.java,
      emptySet(), "role")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "start_number")
  /**
   * One primitive boolean delegate serves newsletter, general_updates and live_tracking_updates.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "newsletter")

  override fun fromJson(reader: JsonReader): EventSettings {
    var role: ProfileRole? = null
    var startNumber: String? = null
    var newsletter: Boolean? = null
    var generalUpdates: Boolean? = null
    var liveTrackingUpdates: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> role = profileRoleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("role", "role", reader)
        // start_number is optional: a JSON null and a missing key both leave startNumber null
        // without error.
        1 -> startNumber = nullableStringAdapter.fromJson(reader)
        2 -> newsletter = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("newsletter",
            "newsletter", reader)
        3 -> generalUpdates = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("general_updates",
            "general_updates", reader)
        4 -> liveTrackingUpdates = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("live_tracking_updates",
            "live_tracking_updates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order, so the first missing key wins. Example: an object with
    // role and newsletter but no general_updates leaves generalUpdates null, so missingProperty
    // names general_updates before live_tracking_updates is checked.
    return EventSettings(
        role = role ?: throw JsonExceptions.missingProperty("role", "role", reader),
        startNumber = startNumber,
        newsletter = newsletter ?: throw JsonExceptions.missingProperty("newsletter", "newsletter", reader),
        generalUpdates = generalUpdates ?: throw JsonExceptions.missingProperty("general_updates",
            "general_updates", reader),
        liveTrackingUpdates = liveTrackingUpdates ?: throw JsonExceptions.missingProperty("live_tracking_updates",
            "live_tracking_updates", reader)
        )
  }

  /**
   * value_ must be non-null; wrap this adapter with nullSafe() to write null. The three flags are
   * written as booleans in declaration order.
   */
  override fun toJson(writer: JsonWriter, value_: EventSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role")
    profileRoleAdapter.toJson(writer, value_.role)
    writer.name("start_number")
    nullableStringAdapter.toJson(writer, value_.startNumber)
    writer.name("newsletter")
    booleanAdapter.toJson(writer, value_.newsletter)
    writer.name("general_updates")
    booleanAdapter.toJson(writer, value_.generalUpdates)
    writer.name("live_tracking_updates")
    booleanAdapter.toJson(writer, value_.liveTrackingUpdates)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EventSettings)"
}
