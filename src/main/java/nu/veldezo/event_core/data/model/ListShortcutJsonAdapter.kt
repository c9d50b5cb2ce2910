/*
 * Converts ListShortcut to and from a JSON object keyed id, icon, type, title and subtitle. Each
 * value is decoded by an adapter taken from the Moshi instance at construction. id and type must
 * be present and non-null, while icon, title and subtitle may be null or absent and end up null
 * either way. Writing emits all five keys, with JSON null for any empty optional value.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonExceptions

@Suppress("DEPRECATION","unused","GrazieInspection")
class ListShortcutJsonAdapter(moshi: Moshi) : JsonAdapter<ListShortcut>() {
    override fun toString(): String = "GeneratedJsonAdapter(${ListShortcut::class.java.simpleName})"

    /**
     * selectName returns a name's position in this list, so reordering these names would send
     * values to the wrong branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "icon",
            "type",
            "title",
            "subtitle")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val nullableIconAdapter: JsonAdapter<Icon?> =
            moshi.adapter(Icon::class.java, emptySet(), "icon")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * One nullable string adapter serves both title and subtitle, and the name given here does not
     * tie it to title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ListShortcut {
        var id: Long? = null
        var icon: Icon? = null
        var type: String? = null
        var title: String? = null
        var subtitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id is rejected here, while an absent id is only caught after
                // the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                1 -> icon = nullableIconAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type",
                        "type", reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> subtitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ListShortcut(
            id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            icon = icon,
            type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
            title = title,
            subtitle = subtitle
        )
    }

    override fun toJson(writer: JsonWriter, value: ListShortcut?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value.icon)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }
}
