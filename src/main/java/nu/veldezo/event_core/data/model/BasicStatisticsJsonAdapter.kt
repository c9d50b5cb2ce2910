/*
 * Converts BasicStatistics to and from a JSON object with the keys value and subtitle, both
 * required. fromJson rejects an explicit null as it reads each key, and a missing key after the
 * object ends. Unknown keys are skipped.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasicStatisticsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BasicStatistics>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "subtitle")

  private val valueAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "value")

  private val subtitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subtitle")

  override fun fromJson(reader: JsonReader): BasicStatistics {
    // Error messages below report the property as value__ and the JSON key as value, so a failure
    // names value__ rather than the Kotlin property value.
    var value__: Int? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value__ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        1 -> subtitle = subtitleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object like {"value":3} gets past the loop and throws here with a missing-property error
    // for subtitle.
    return BasicStatistics(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BasicStatistics?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BasicStatistics)"
}
