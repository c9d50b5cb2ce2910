/*
 * Converts between JSON objects and Shortcut.Custom, mapping keys such as "btn_url" and "btn_text"
 * onto the camelCase properties. fromJson collects each field into a local while it walks the
 * object and builds the instance only after the closing brace, so key order does not matter.
 * toJson writes all six keys in a fixed order, reusing the same field adapters.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Shortcut_CustomJsonAdapter(moshi: Moshi) : JsonAdapter<Shortcut.Custom>() {
    /**
     * The index order here sets the branch numbers used in fromJson, so inserting a key shifts
     * every later case.
     */
    private val options = JsonReader.Options.of("id", "name", "subtitle", "description", "btn_url", "btn_text")
    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!, emptySet(), "id"
    )
    private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    /**
     * Shared by description, btn_url and btn_text; because it is nullable, an explicit JSON null
     * is stored instead of throwing.
     */
    private val descriptionAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter").append('(').append("Shortcut.Custom").append(')')
    }

    override fun fromJson(reader: JsonReader): Shortcut.Custom {
        var id: Long? = null
        var name: String? = null
        var subtitle: String? = null
        var description: String? = null
        var buttonUrl: String? = null
        var buttonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value; unknown keys are thus ignored.
                    reader.skipName(); reader.skipValue()
                }

                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> id =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> subtitle = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)

                3 -> description = descriptionAdapter.fromJson(reader)
                4 -> buttonUrl = descriptionAdapter.fromJson(reader)
                5 -> buttonText = descriptionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // id, name and subtitle must appear; e.g. {"id":1,"name":"A"} fails here with a
        // missing-property error for subtitle, while absent optional fields stay null.
        return Shortcut.Custom(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            description = description,
            btnUrl = buttonUrl,
            btnText = buttonText,
        )
    }

    override fun toJson(writer: JsonWriter, value: Shortcut.Custom?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("subtitle")
        nameAdapter.toJson(writer, value.subtitle)
        // Null optional fields are still named; whether the null pair is emitted depends on the
        // writer's serializeNulls setting.
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("btn_url")
        descriptionAdapter.toJson(writer, value.btnUrl)
        writer.name("btn_text")
        descriptionAdapter.toJson(writer, value.btnText)
        writer.endObject()
    }
}
