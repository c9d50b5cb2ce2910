/*
 * Converts a ListUpdate.Selfie to and from a JSON object with id, image_url, editable and
 * published_from. id, image_url and published_from are required. editable may be omitted, in which
 * case the object is built through Kotlin's default-arguments constructor so that the class's own
 * default applies. fromJson records whether editable was seen in an int bit mask, then picks
 * between the plain constructor and the reflective one, which it looks up once and caches.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.race.JsonValueWriter
import com.squareup.moshi.internal.Util as JsonExceptions
import java.io.IOException
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/** A generated adapter for [ListUpdate.Selfie]  */
class ListUpdate_SelfieJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.Selfie>() {
    /**
     * This holds the constructor after the first reflective lookup. It is volatile so that a
     * reference stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<ListUpdate.Selfie>? = null
    private val options: JsonReader.Options
    private val longAdapter: JsonAdapter<Long>
    private val stringAdapter: JsonAdapter<String?>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?>

    init {
        // Indices are 0 id, 1 image_url, 2 editable, 3 published_from. editable is also the third
        // constructor parameter, which is why bit 2 of mask0 stands for it.
        options = JsonReader.Options.of(
            "id",
            "image_url",
            "editable",
            "published_from"
        )
        longAdapter = moshi.adapter<Long>(Long::class.java, emptySet<Annotation?>(), "id")
        stringAdapter =
            moshi.adapter<String?>(String::class.java, emptySet<Annotation?>(), "image_url")
        booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet<Annotation?>(), "editable")
        zonedDateTimeAdapter =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet<Annotation?>(), "published_from")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ListUpdate.Selfie {
        // false is only a placeholder. When editable is absent, the default-arguments constructor
        // ignores this value because bit 2 of the mask stays set.
        var editable: Boolean? = false
        reader.beginObject()
        // Bit 2 is cleared once "editable" was read; otherwise the constructor default applies
        var mask0 = -1
        var id: Long? = null
        var imageUrl: String? = null
        var publishedFrom: ZonedDateTime? = null
        while (reader.hasNext()) {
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

                1 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw JsonExceptions.unexpectedNull("image_url", "image_url", reader)
                    }
                }

                2 -> {
                    editable = booleanAdapter.fromJson(reader)
                    if (editable == null) {
                        throw JsonExceptions.unexpectedNull("editable", "editable", reader)
                    }
                    // This clears bit 2, which has the value 4: -1 and -5 gives -5, binary
                    // ...11111011, marking editable as supplied.
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    publishedFrom = zonedDateTimeAdapter.fromJson(reader)
                    if (publishedFrom == null) {
                        throw JsonExceptions.unexpectedNull("published_from", "published_from", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Only bit 2 is ever cleared, so mask0 is either -1 or -5. -5 means editable was read and
        // every argument is known, so the primary constructor is called directly; -1 sends the
        // call down the reflective path.
        if (mask0 == -5) {
            return ListUpdate.Selfie(
                id ?: throw JsonExceptions.missingProperty("id", "id", reader),
                imageUrl ?: throw JsonExceptions.missingProperty("image_url", "image_url", reader),
                editable as Boolean,
                publishedFrom
                    ?: throw JsonExceptions.missingProperty("published_from", "published_from", reader)
            )
        } else {
            // The lookup matches the four field types plus an int mask and the default-constructor
            // marker type. The result is stored in constructorRef for later calls.
            val localConstructor: Constructor<ListUpdate.Selfie> = this.constructorRef
                ?: ListUpdate.Selfie::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    ZonedDateTime::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With mask0 at -1 every bit is set, but bits for parameters without a default have no
            // effect, so id, image_url and published_from still come from the JSON. The trailing
            // null fills the marker argument.
            return localConstructor.newInstance(
                id ?: throw JsonExceptions.missingProperty("id", "id", reader),
                imageUrl ?: throw JsonExceptions.missingProperty("image_url", "image_url", reader),
                editable,
                publishedFrom
                    ?: throw JsonExceptions.missingProperty("published_from", "published_from", reader),
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ListUpdate.Selfie?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The "image_url" label is passed to JsonValueWriter.write with the id rather than written
        // through writer.name, so the key that precedes the imageUrl value comes from that helper.
        JsonValueWriter.write(value.id, longAdapter, writer, "image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("editable")
        booleanAdapter.toJson(writer, value.editable)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value.publishedFrom)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListUpdate.Selfie)"
    }
}
