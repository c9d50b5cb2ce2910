/*
 * Reads and writes ParticipantEvent JSON objects for Moshi. fromJson matches each key to an index
 * in options and hands the value to the Long or String adapter; it skips unknown keys. Both fields
 * must be present and non-null, or it throws. toJson writes id and then name, and it rejects a
 * null value.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonExceptions

class ParticipantEventJsonAdapter(moshi: Moshi) : JsonAdapter<ParticipantEvent>() {
  override fun fromJson(reader: JsonReader): ParticipantEvent {
    reader.beginObject()
    var id: Long? = null
    var name: String? = null
    while (reader.hasNext()) {
      // selectName returns 0 for "id", 1 for "name" and -1 for any other key.
      when (reader.selectName(options)) {
        // A JSON null throws at once; a repeated key overwrites the earlier value.
        0 -> id = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown keys are consumed as name and value so the reader lines up with the next
          // property.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are only detected here, after the whole object has been read.
    return ParticipantEvent(
        id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
        name = name ?: throw JsonExceptions.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParticipantEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ParticipantEvent").append(')') }

  /**
   * The order of these names fixes the indices matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")
}
