/*
 * Converts a ListUpdate.General to and from a JSON object with id, image_url, title, subtitle,
 * sponsored and published_from. Moshi adapters and a name table are resolved once in the
 * constructor. fromJson collects values into nullable locals while scanning names and builds the
 * object after endObject; toJson emits the keys in a fixed order. image_url is the only optional
 * field and may be absent or null; every other key must be present and non-null.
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

/** A generated adapter for [ListUpdate.General]  */
class ListUpdate_GeneralJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.General>() {
    private val options: JsonReader.Options
    private val longAdapter: JsonAdapter<Long>
    /**
     * This is kept apart from stringAdapter so that image_url alone passes a null through without
     * an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
    private val stringAdapter: JsonAdapter<String>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?>

    init {
        // selectName indices follow this order: 0 id, 1 image_url, 2 title, 3 subtitle, 4
        // sponsored, 5 published_from.
        options = JsonReader.Options.of(
            "id",
            "image_url",
            "title",
            "subtitle",
            "sponsored",
            "published_from"
        )
        longAdapter = moshi.adapter<Long>(Long::class.java, emptySet<Annotation?>(), "id")
        nullableStringAdapter =
            moshi.adapter<String?>(String::class.java, emptySet<Annotation?>(), "image_url")
        stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation?>(), "title")
        booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet<Annotation?>(), "sponsored")
        zonedDateTimeAdapter =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet<Annotation?>(), "published_from")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ListUpdate.General {
        reader.beginObject()

        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var sponsored: Boolean? = null
        var publishedFrom: ZonedDateTime? = null
        while (reader.hasNext()) {
            // An unmatched name yields -1 without being consumed, so skipName must come before
            // skipValue. The values of unknown keys, including whole nested objects or arrays, are
            // discarded.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonExceptions.unexpectedNull("id", "id", reader)
                    }
                }

                // There is no null check here. Both {"image_url": null} and an object without
                // image_url leave imageUrl null, and the constructor receives that null as is.
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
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
                    // sponsored must be a JSON boolean. A null fails here, and an absent key fails
                    // when the object is built.
                    sponsored = booleanAdapter.fromJson(reader)
                    if (sponsored == null) {
                        throw JsonExceptions.unexpectedNull("sponsored", "sponsored", reader)
                    }
                }

                5 -> {
                    publishedFrom = zonedDateTimeAdapter.fromJson(reader)
                    if (publishedFrom == null) {
                        throw JsonExceptions.unexpectedNull("published_from", "published_from", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value, so only the last value for each name
        // reaches the constructor. Missing required keys are reported in argument order, id first.
        return ListUpdate.General(
            id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            imageUrl,
            title
                ?: throw JsonExceptions.missingProperty("title", "title", reader),
            subtitle ?: throw JsonExceptions.missingProperty("subtitle", "subtitle", reader),
            sponsored
                ?: throw JsonExceptions.missingProperty("sponsored", "sponsored", reader),
            publishedFrom
                ?: throw JsonExceptions.missingProperty("published_from", "published_from", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ListUpdate.General?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The "image_url" label goes to JsonValueWriter.write along with the id instead of through
        // a separate writer.name call, so the pairing of key and value that follows depends on
        // that helper.
        JsonValueWriter.write(
            value.id,
            longAdapter,
            writer,
            "image_url"
        )
        // A null imageUrl is written as a JSON null value. Whether that pair stays in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("sponsored")
        booleanAdapter.toJson(writer, value.sponsored)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value.publishedFrom)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListUpdate.General)"
    }
}
