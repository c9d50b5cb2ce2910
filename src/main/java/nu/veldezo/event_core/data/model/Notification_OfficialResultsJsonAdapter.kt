/*
 * Maps Notification.OfficialResults to and from a JSON object of five keys: id, image_url, title,
 * created_at and read_at, with no message. fromJson fills nullable locals as names arrive in any
 * order, then requires id, title and created_at. toJson emits the five keys in the listed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class Notification_OfficialResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification.OfficialResults>() {

    /**
     * The order fixes the selectName results 0 to 4 matched in fromJson; with no message key,
     * created_at sits at index 3.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image_url",
        "title",
        "created_at",
        "read_at",
    )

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

    /**
     * Nullable target for read_at; its result is kept even when null.
     */
    val readAtAdapter = moshi.adapter<ZonedDateTime?>(
        ZonedDateTime::class.java,
        emptySet(),
        "read_at"
    )

    /**
     * Example: an object with title "x", then id 9, then created_at parses despite the order,
     * giving imageUrl and readAt null. An object without title throws missingProperty once
     * endObject has run.
     */
    override fun fromJson(reader: JsonReader): Notification.OfficialResults {
        reader.beginObject()
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    // Both skips are needed: the name first, then its whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }

                // A null id stops parsing here with unexpectedNull, naming the key.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> imageUrl = imageUrlAdapter.fromJson(reader)
                2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> createdAt =
                    createdAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)

                4 -> readAt = readAtAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // imageUrl and readAt pass through as read; the other three throw missingProperty when
        // never set.
        return Notification.OfficialResults(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            createdAt = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            readAt = readAt
        )
    }

    override fun toJson(writer: JsonWriter, value: Notification.OfficialResults?) {
        // A null value throws before beginObject, so no partial object is written.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.createdAt)
        writer.name("read_at")
        readAtAdapter.toJson(writer, value.readAt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Notification.OfficialResults)"
    }
}
