/*
 * Reads and writes AuthToken as a JSON object with the keys token and refresh_token, using one
 * String adapter for both. fromJson collects both values before building the object, and toJson
 * writes them in that same order.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonExceptions

class AuthTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AuthToken>() {
    /**
     * Index 0 is token and index 1 is refresh_token in the when below. The property refreshToken
     * maps to the snake_case key refresh_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    /**
     * Both keys are required. An explicit null throws unexpectedNull while reading, and an absent
     * key throws missingProperty after endObject, with token checked first. Unknown keys are
     * skipped, and a repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): AuthToken {
        var token: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("token",
                        "token", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "refresh_token", "refresh_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthToken(
                token = token ?: throw JsonExceptions.missingProperty("token", "token", reader),
                refreshToken = refreshToken ?: throw JsonExceptions.missingProperty("refresh_token",
                        "refresh_token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AuthToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)

        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthToken)"
}
