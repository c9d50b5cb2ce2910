/*
 * Reads and writes ProfileQr as a JSON object with the keys id and pin. fromJson fills two locals
 * from matching keys and builds the object after the closing brace. toJson writes both keys in
 * that same order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects
import com.squareup.moshi.internal.Util as JsonExceptions

class ProfileQrJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileQr>() {
    val options: JsonReader.Options = JsonReader.Options.of("id", "pin")
    val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    val pinAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pin")

    /**
     * id must be present and non-null: a JSON null throws unexpectedNull and a missing key throws
     * missingProperty. pin may be absent or null, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): ProfileQr {
        reader.beginObject()
        var id: Long? = null
        var pin: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> id = idAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                1 -> pin = pinAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ProfileQr(id ?: throw JsonExceptions.missingProperty("id", "id", reader), pin)
    }

    override fun toJson(writer: JsonWriter, value: ProfileQr?) {
        // Throws NullPointerException on a null value, so wrap the adapter with nullSafe() for
        // nullable input.
        val v = Objects.requireNonNull<ProfileQr>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); idAdapter.toJson(writer, v.id)
        writer.name("pin"); pinAdapter.toJson(writer, v.pin)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ProfileQr)"
}
