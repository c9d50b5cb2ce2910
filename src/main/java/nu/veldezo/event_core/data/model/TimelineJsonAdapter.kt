/*
 * Converts a Timeline between JSON and objects, using five keys: an id, pagination, and three
 * lists of header components, shortcuts and updates. fromJson records in a bit mask which keys
 * appeared. When all five appear it calls the primary constructor directly; otherwise it passes
 * the mask to Kotlin's defaults constructor so that absent properties take their declared
 * defaults. That constructor is found by reflection the first time it is needed and cached in a
 * volatile field shared by later calls.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonExceptions
import nu.veldezo.shared.data.model.Pagination

class TimelineJsonAdapter(moshi: Moshi) : JsonAdapter<Timeline>() {

    /**
     * Starts null and is set on the first read that lacks a key. Concurrent first reads may each
     * do the lookup and store the result, and every later read reuses the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Timeline>? = null

    private val options = JsonReader.Options.of(
        "id", "pagination", "header", "shortcuts", "updates"
    )

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val paginationAdapter = moshi.adapter<Pagination>(Pagination::class.java, emptySet(), "pagination")
    private val headerAdapter: JsonAdapter<List<TimelineHeaderComponent>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TimelineHeaderComponent::class.java),
        emptySet(),
        "header"
    )
    private val shortcutsAdapter: JsonAdapter<List<ListShortcut>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ListShortcut::class.java),
        emptySet(),
        "shortcuts"
    )
    private val updatesAdapter: JsonAdapter<List<ListUpdate>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ListUpdate::class.java),
        emptySet(),
        "updates"
    )

    override fun fromJson(reader: JsonReader): Timeline {
        // Zero only fills the slot; if id is absent its bit stays set, and the defaults
        // constructor uses the declared default instead of this value.
        var id = 0L
        var pagination: Pagination? = null
        var header: List<TimelineHeaderComponent>? = null
        var shortcuts: List<ListShortcut>? = null
        var updates: List<ListUpdate>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // Pagination is nullable, so an explicit null is stored and still clears its
                    // bit; it counts as present and its default is not used.
                    pagination = paginationAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    header = headerAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("header", "header", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    shortcuts = shortcutsAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("shortcuts", "shortcuts", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    updates = updatesAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("updates", "updates", reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 4 of an all-ones int gives -32, so this holds only when every key
        // appeared; the casts below then cannot fail because each list branch rejects null.
        if (mask == -32) {
            return Timeline(
                id = id,
                pagination = pagination,
                header = header as List<TimelineHeaderComponent>,
                shortcuts = shortcuts as List<ListShortcut>,
                updates = updates as List<ListUpdate>
            )
        }

        // Some properties are missing: the defaults constructor fills them in
        val localConstructor = constructorRef ?: Timeline::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Pagination::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Example: JSON with only id and updates clears bits 0 and 4, giving a mask of -18, so
        // pagination, header and shortcuts take their defaults. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(id, pagination, header, shortcuts, updates, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Timeline?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.name("header")
        headerAdapter.toJson(writer, value.header)
        writer.name("shortcuts")
        shortcutsAdapter.toJson(writer, value.shortcuts)
        writer.name("updates")
        updatesAdapter.toJson(writer, value.updates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${Timeline::class.java.simpleName})"
}
