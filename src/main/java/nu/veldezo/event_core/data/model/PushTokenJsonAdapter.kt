/*
 * Converts PushToken to and from a JSON object with the keys token and device, both required
 * strings. One String adapter serves both keys. Reading collects the values into locals and checks
 * that they are present only after the closing brace.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects
import com.squareup.moshi.internal.Util as JsonExceptions

class PushTokenJsonAdapter(moshi: Moshi) : JsonAdapter<PushToken>() {
    val options: JsonReader.Options = JsonReader.Options.of("token", "device")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * If either key carries JSON null, unexpectedNull is thrown as soon as it is read. If either
     * key is missing, missingProperty is thrown, with token checked first. Unknown keys are
     * skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PushToken {
        reader.beginObject()
        var token: String? = null
        var device: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> token = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("token", "token", reader)
                1 -> device = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("device", "device", reader)
            }
        }
        reader.endObject()
        return PushToken(
            token ?: throw JsonExceptions.missingProperty("token", "token", reader),
            device ?: throw JsonExceptions.missingProperty("device", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PushToken?) {
        // Null input throws NullPointerException, so use nullSafe() to accept nulls.
        val v = Objects.requireNonNull<PushToken>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token"); stringAdapter.toJson(writer, v.token)
        writer.name("device"); stringAdapter.toJson(writer, v.device)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PushToken)"
}
