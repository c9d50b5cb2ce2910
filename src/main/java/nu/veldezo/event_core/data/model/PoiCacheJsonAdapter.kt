/*
 * Reads and writes PoiCache as a JSON object with eventId, raceId and pois keys, handing each
 * value to adapters taken from the Moshi instance given to the constructor. fromJson collects the
 * keys in any order and skips unknown ones, then builds the object. toJson writes all three keys
 * in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PoiCacheJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PoiCache>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eventId", "raceId", "pois")

  /**
   * One Long adapter is shared by eventId and raceId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "eventId")

  private val poisAdapter: JsonAdapter<List<Poi>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Poi::class.java), emptySet(),
      "pois")

  override fun fromJson(reader: JsonReader): PoiCache {
    var eventId: Long? = null
    var raceId: Long? = null
    var pois: List<Poi>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for eventId throws here rather than falling back to the
        // constructor default.
        0 -> eventId = longAdapter.fromJson(reader) ?: throw unexpectedNull("eventId",
            "eventId", reader)
        1 -> raceId = longAdapter.fromJson(reader) ?: throw unexpectedNull("raceId", "raceId",
            reader)
        2 -> pois = poisAdapter.fromJson(reader) ?: throw unexpectedNull("pois", "pois",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When eventId is absent, the constructor is called without it so its default applies: the
    // current event's id, or -1 if there is none. For example, {"raceId":5,"pois":[]} gets the
    // current event's id.
    return if (eventId == null) {
      PoiCache(
          raceId = raceId ?: throw missingProperty("raceId", "raceId", reader),
          pois = pois ?: throw missingProperty("pois", "pois", reader)
      )
    } else {
      PoiCache(
          eventId = eventId,
          raceId = raceId ?: throw missingProperty("raceId", "raceId", reader),
          pois = pois ?: throw missingProperty("pois", "pois", reader)
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PoiCache?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eventId")
    longAdapter.toJson(writer, value.eventId)
    writer.name("raceId")
    longAdapter.toJson(writer, value.raceId)
    writer.name("pois")
    poisAdapter.toJson(writer, value.pois)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoiCache)"
}
