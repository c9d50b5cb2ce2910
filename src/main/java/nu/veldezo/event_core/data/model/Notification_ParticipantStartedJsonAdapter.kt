/*
 * Converts Notification.ParticipantStarted to and from a JSON object with Moshi. The constructor
 * asks the given Moshi for one delegate adapter per property, so those types must be resolvable
 * when this adapter is built. fromJson walks the object's names once and matches each against
 * options by index. It keeps the values in locals and builds the notification only after
 * endObject, which is also where missing required fields are reported. toJson writes the same five
 * names in options order through the same delegates, so a round trip keeps every mapped field.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class Notification_ParticipantStartedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification.ParticipantStarted>() {

    /**
     * No "image_url" or "message"; both are skipped as unknown names when present.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "participant",
        "created_at",
        "read_at",
    )

    /**
     * Moshi's Long adapter; fromJson turns a JSON null for id into an unexpectedNull error and
     * never substitutes a default such as 0.
     */
    val longAdapter = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "id"
    )

    val titleAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Nested object parsed by whatever adapter Moshi has for Participant; a null value is
     * rejected.
     */
    val participantAdapter = moshi.adapter<Participant>(
        Participant::class.java,
        emptySet(),
        "participant"
    )

    val createdAtAdapter = moshi.adapter<ZonedDateTime>(
        ZonedDateTime::class.java,
        emptySet(),
        "created_at"
    )

    /**
     * Same ZonedDateTime lookup as createdAtAdapter; read_at is the only property whose null
     * result is kept instead of rejected.
     */
    val readAtAdapter = moshi.adapter<ZonedDateTime?>(
        ZonedDateTime::class.java,
        emptySet(),
        "read_at"
    )

    /**
     * Requires id, title, participant and created_at; only read_at may be missing or null.
     */
    override fun fromJson(reader: JsonReader): Notification.ParticipantStarted {
        reader.beginObject()
        // Null here means the name has not been seen yet. A name that appears twice is read twice
        // and the later value wins; for example "title":"a" followed by "title":"b" gives "b".
        var id: Long? = null
        var title: String? = null
        var participant: Participant? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null
        while (reader.hasNext()) {
            // selectName returns the name's position in options, from 0 for id to 4 for read_at,
            // or -1 when the name is not listed.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // A null participant throws unexpectedNull, so a notification without participant
                // data fails the whole parse.
                2 -> participant =
                    participantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participant", "participant", reader)

                3 -> createdAt =
                    createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)

                // A missing read_at and a null read_at both leave readAt null, and a later null
                // also overwrites an earlier timestamp.
                4 -> readAt = readAtAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Required fields that never appeared fail here with missingProperty, checked in this
        // order; for example an object with only id and title fails on participant.
        return Notification.ParticipantStarted(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            participant = participant ?: throw Util.missingProperty("participant", "participant", reader),
            createdAt = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            readAt = readAt
        )
    }

    /**
     * Writes every field, including read_at as null, so the output has a fixed set of names.
     */
    override fun toJson(writer: JsonWriter, value: Notification.ParticipantStarted?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("participant")
        participantAdapter.toJson(writer, value.participant)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("read_at")
        readAtAdapter.toJson(writer, value.readAt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Notification.ParticipantStarted)"
    }
}
