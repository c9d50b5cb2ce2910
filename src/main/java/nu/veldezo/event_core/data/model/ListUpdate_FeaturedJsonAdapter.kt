/*
 * Converts a ListUpdate.Featured to and from a flat JSON object with id, image_url, title,
 * subtitle and published_from. The constructor resolves one Moshi adapter per value type and a
 * name table once. fromJson scans the object's names against that table and holds each value in a
 * nullable local until endObject, while toJson writes the keys in a fixed order. When reading, all
 * five keys must be present and non-null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.race.JsonValueWriter
import com.squareup.moshi.internal.Util as JsonExceptions
import java.io.IOException
import java.time.ZonedDateTime

/** A generated adapter for [ListUpdate.Featured]  */
class ListUpdate_FeaturedJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.Featured>() {
    private val options: JsonReader.Options
    private val longAdapter: JsonAdapter<Long>
    private val stringAdapter: JsonAdapter<String?>
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?>

    init {
        // The order here sets the indices that selectName returns: 0 is id, 1 image_url, 2 title,
        // 3 subtitle and 4 published_from.
        options = JsonReader.Options.of(
            "id",
            "image_url",
            "title",
            "subtitle",
            "published_from"
        )
        longAdapter = moshi.adapter<Long>(Long::class.java, emptySet<Annotation?>(), "id")
        stringAdapter =
            moshi.adapter<String?>(String::class.java, emptySet<Annotation?>(), "image_url")
        zonedDateTimeAdapter =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet<Annotation?>(), "published_from")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ListUpdate.Featured {
        reader.beginObject()
        // Each local starts null, so a null after the loop means the key never appeared. A key
        // seen twice keeps its last value.
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var publishedFrom: ZonedDateTime? = null

        while (reader.hasNext()) {
            // selectName gives the position of the current name in options, or -1 when it matches
            // none. With -1 the name is still unread, so skipName and then skipValue are both
            // needed to pass the whole pair, nested values included.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A present key holding JSON null fails here with unexpectedNull. That is a
                    // different error from the missingProperty raised at construction when the key
                    // is absent.
                    if (id == null) {
                        throw JsonExceptions.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw JsonExceptions.unexpectedNull("image_url", "image_url", reader)
                    }
                }

                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonExceptions.unexpectedNull("title", "title", reader)
                    }
                }

                3 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        throw JsonExceptions.unexpectedNull("subtitle", "subtitle", reader)
                    }
                }

                4 -> {
                    publishedFrom = zonedDateTimeAdapter.fromJson(reader)
                    if (publishedFrom == null) {
                        throw JsonExceptions.unexpectedNull("published_from", "published_from", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Absent keys are checked in argument order, so an object lacking both id and title fails
        // naming id.
        return ListUpdate.Featured(
            id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            imageUrl ?: throw JsonExceptions.missingProperty("image_url", "image_url", reader),
            title ?: throw JsonExceptions.missingProperty("title", "title", reader),
            subtitle ?: throw JsonExceptions.missingProperty("subtitle", "subtitle", reader),
            publishedFrom
                ?: throw JsonExceptions.missingProperty("published_from", "published_from", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ListUpdate.Featured?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // No writer.name call comes before the image_url value. The "image_url" label is passed to
        // JsonValueWriter.write together with the id, so the key order in the output rests on that
        // helper.
        JsonValueWriter.write(value.id, longAdapter, writer, "image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value.publishedFrom)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListUpdate.Featured)"
    }
}
