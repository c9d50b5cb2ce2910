/*
 * Reads and writes Notification.General as a JSON object of six keys. Unknown keys are skipped. A
 * required value that comes back null aborts at once, and a required key that is never seen aborts
 * after endObject; only image_url and read_at are optional. Writing walks the same keys in a fixed
 * order and does not accept a null General.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class Notification_GeneralJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification.General>() {

    /**
     * Positions here are the indices handled by the when in fromJson; this list has no article_id,
     * so created_at is 4 and read_at is 5.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image_url",
        "title",
        "message",
        "created_at",
        "read_at",
    )

    /**
     * Used only for id in this adapter.
     */
    val longAdapter = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "id"
    )

    val imageUrlAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "image_url"
    )

    /**
     * Parses message as well as title.
     */
    val titleAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title"
    )

    val createdAtAdapter = moshi.adapter<ZonedDateTime>(
        ZonedDateTime::class.java,
        emptySet(),
        "created_at"
    )

    val readAtAdapter = moshi.adapter<ZonedDateTime?>(
        ZonedDateTime::class.java,
        emptySet(),
        "read_at"
    )

    /**
     * Example: an object with id 2, title "a", message "b", a created_at value and an extra
     * unknown key skips the extra key and returns General with imageUrl and readAt null. The same
     * object with "message":null throws unexpectedNull inside the loop.
     */
    override fun fromJson(reader: JsonReader): Notification.General {
        reader.beginObject()
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var message: String? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null
        while (reader.hasNext()) {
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

                // Stored without a null check, so an explicit null and a missing key both leave
                // imageUrl null.
                1 -> imageUrl = imageUrlAdapter.fromJson(reader)
                2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> message = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                4 -> createdAt =
                    createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)

                5 -> readAt = readAtAdapter.fromJson(reader)
            }
        }

        // Required fields are checked only after endObject, so a missing one is reported once the
        // whole object has been consumed.
        reader.endObject()
        return Notification.General(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            createdAt = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            readAt = readAt
        )
    }

    override fun toJson(writer: JsonWriter, value: Notification.General?) {
        // Throws before any output, so the writer is untouched for a null value.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("message")
        titleAdapter.toJson(writer, value.message)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("read_at")
        readAtAdapter.toJson(writer, value.readAt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Notification.General)"
    }
}
