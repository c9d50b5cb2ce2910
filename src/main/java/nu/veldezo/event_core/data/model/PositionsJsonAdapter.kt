/*
 * Converts Positions to and from JSON with optional gender and overall keys, both read and written
 * by one nullable Int adapter. Missing, null or unknown keys never make parsing fail, and absent
 * fields stay null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PositionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Positions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gender", "overall")

  /**
   * Uses the boxed Integer class so that a JSON null can come back as a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "gender")

  override fun fromJson(reader: JsonReader): Positions {
    var gender: Int? = null
    var overall: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gender = nullableIntAdapter.fromJson(reader)
        1 -> overall = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Positions(
        gender = gender,
        overall = overall
    )
  }

  override fun toJson(writer: JsonWriter, value: Positions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gender")
    // Null fields are written as nulls, so the writer's serializeNulls setting decides whether the
    // key is emitted.
    nullableIntAdapter.toJson(writer, value.gender)
    writer.name("overall")
    nullableIntAdapter.toJson(writer, value.overall)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Positions)"
}
