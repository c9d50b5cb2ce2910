/*
 * Reads and writes ParticipantProfile as a two-key JSON object, following the same read loop as
 * ParticipantJsonAdapter. There is no mask or reflection here, because the constructor is always
 * called with both values. avatar_url may be null or absent, while is_private fails on a JSON null
 * while reading and fails on absence after the object ends.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonExceptions

/**
 * Adapter for ParticipantProfile, reading the JSON keys avatar_url and is_private.
 */
internal class ParticipantProfileJsonAdapter(moshi: Moshi) : JsonAdapter<ParticipantProfile>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar_url",
        "is_private"
    )

    /**
     * Despite its name, this adapter is typed nullable, so avatar_url is stored as read, null
     * included.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatar_url")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_private")

    override fun fromJson(reader: JsonReader): ParticipantProfile {
        var avatarUrl: String? = null
        var isPrivate: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> avatarUrl = stringAdapter.fromJson(reader)
                1 -> {
                    isPrivate = booleanAdapter.fromJson(reader)
                    if (isPrivate == null) {
                        throw JsonExceptions.unexpectedNull("is_private", "is_private", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Absence of is_private is detected only here. For example, {"avatar_url": "x"} reads
        // cleanly but then throws missingProperty for is_private.
        return ParticipantProfile(
            avatarUrl = avatarUrl,
            isPrivate = isPrivate ?: throw JsonExceptions.missingProperty(
                "is_private",
                "is_private",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParticipantProfile?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("avatar_url")
        stringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("is_private")
        booleanAdapter.toJson(writer, value_.isPrivate)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(ParticipantProfile)")
    }
}
