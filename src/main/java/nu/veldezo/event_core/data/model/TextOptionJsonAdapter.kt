/*
 * Converts TextOption to and from a JSON object with "key" and "title", both required non-null
 * strings. One non-null String adapter reads and writes both values. The JSON "title" is held in
 * the local text until the TextOption is built. An explicit null fails at once, an absent key
 * fails after the object ends, and unknown keys are skipped.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonExceptions

class TextOptionJsonAdapter(moshi: Moshi) : JsonAdapter<TextOption>() {
    /**
     * Index 0 is key and index 1 is title, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "title")

    /**
     * Requested with the "key" label, but also used for title. It is a non-null String adapter, so
     * the elvis checks below turn a JSON null into a named error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): TextOption {
        var key: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"key": null} fails here with unexpectedNull naming "key".
                0 -> key = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "key",
                    "key",
                    reader
                )
                1 -> text = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                -1 -> {
                    // Unknown names and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"key":"a"} with no title fails here with missingProperty for "title".
        return TextOption(
            key ?: throw JsonExceptions.missingProperty("key", "key", reader),
            text ?: throw JsonExceptions.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TextOption?) {
        if (value == null) {
            // Null values must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TextOption)"
}
