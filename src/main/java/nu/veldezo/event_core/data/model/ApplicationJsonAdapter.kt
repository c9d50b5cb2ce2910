/*
 * Converts Application to and from a JSON object keyed id and link_store_android. Keys may come in
 * any order, and unknown ones are skipped. The id is required: fromJson rejects it when it is null
 * or absent, while the link may be missing or null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Application>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "link_store_android")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val linkStoreAndroidAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "link_store_android")

  override fun fromJson(reader: JsonReader): Application {
    var id: Long? = null
    var linkStoreAndroid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Catches an explicit null, e.g. {"id":null}, as distinct from a missing key, which is
        // caught after the loop.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> linkStoreAndroid = linkStoreAndroidAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after the whole object is read, so {"link_store_android":"x"} fails
    // here with a missing-property error for id.
    return Application(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        linkStoreAndroid = linkStoreAndroid
    )
  }

  override fun toJson(writer: JsonWriter, value_: Application?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("link_store_android")
    linkStoreAndroidAdapter.toJson(writer, value_.linkStoreAndroid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Application)"
}
