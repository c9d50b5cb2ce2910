/*
 * Converts SportCount to and from a JSON object with "key", a Sport read through Moshi's adapter
 * for that enum, and "count", a primitive int. Both values are required: an explicit null fails at
 * once with unexpectedNull, and an absent key fails with missingProperty after the object ends.
 * Unknown keys are skipped.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonExceptions

class SportCountJsonAdapter(moshi: Moshi) : JsonAdapter<SportCount>() {
    /**
     * Index order must match the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "count")

    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(), "key")
    /**
     * javaPrimitiveType requests Moshi's int adapter, which rejects null and non-integral numbers
     * such as 2.5.
     */
    private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")
    override fun fromJson(reader: JsonReader): SportCount {
        var sport: Sport? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The string must be one of Sport's @Json names, so UNKNOWN is never produced
                // here.
                0 -> sport = sportAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "key",
                    "key",
                    reader
                )
                1 -> count = countAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                    "count",
                    "count",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught here, once the whole object has been consumed.
        return SportCount(
            sport ?: throw JsonExceptions.missingProperty("key", "key", reader),
            count ?: throw JsonExceptions.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SportCount?) {
        if (value == null) {
            // Throws rather than write null; use nullSafe() for nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        sportAdapter.toJson(writer, value.key)
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SportCount)"
}
