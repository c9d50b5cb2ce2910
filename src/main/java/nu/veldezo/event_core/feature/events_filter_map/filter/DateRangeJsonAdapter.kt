/*
 * Converts DateRange to and from JSON objects with the keys start, end and isPreset. fromJson
 * records in a bit mask which optional keys were present. It builds the object directly when both
 * were present, or otherwise through a cached reflective constructor that fills in defaults for
 * the missing ones.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class DateRangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DateRange>() {

  /**
   * The index order 0, 1, 2 matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "isPreset")

  private val startAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

  private val endAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "end")

  private val isPresetAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPreset")

  /**
   * Looked up on the first use of the reflective path and reused after that; it is volatile so
   * that a value stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<DateRange>? = null

  override fun fromJson(reader: JsonReader): DateRange {
    var start: ZonedDateTime? = null
    var end: ZonedDateTime? = null
    var isPreset: Boolean? = false
    // All bits start set; bit 1 is cleared when end is read and bit 2 when isPreset is read. start
    // has no bit because it has no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for start throws here, while a missing start throws later as a missing
        // property.
        0 -> start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
        1 -> {
          end = endAdapter.fromJson(reader)
          // Cleared even when end is null, so an explicit null overrides the default.
          mask = mask and (0xffffffff.toInt() xor 0x2)
        }
        2 -> {
          isPreset = isPresetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPreset", "isPreset", reader)
          mask = mask and (0xffffffff.toInt() xor 0x4)
        }
      }
    }
    reader.endObject()
    // Example: reading both optional keys clears bits 1 and 2, giving 0xfffffff9. With only start
    // and end present, the mask is 0xfffffffd, so the reflective path runs and isPreset takes its
    // default.
    if (mask == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      val nonnullStart = start ?: throw Util.missingProperty("start", "start", reader)
      return DateRange(
        start = nonnullStart,
        end = end,
        isPreset = isPreset!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
        DateRange::class.java.getDeclaredConstructor(ZonedDateTime::class.java, ZonedDateTime::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      val nonnullStart = start ?: throw Util.missingProperty("start", "start", reader)
      // The bits still set in mask tell the constructor which parameters take their defaults.
      return localConstructor.newInstance(nonnullStart, end, isPreset, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DateRange?) {
    if (value_ == null) {
      // Null values are rejected; otherwise all three keys are always written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    startAdapter.toJson(writer, value_.start)
    writer.name("end")
    endAdapter.toJson(writer, value_.end)
    writer.name("isPreset")
    isPresetAdapter.toJson(writer, value_.isPreset)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DateRange").append(')')
    }
}
