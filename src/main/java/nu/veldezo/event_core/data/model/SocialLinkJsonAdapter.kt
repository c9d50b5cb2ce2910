/*
 * Converts between JSON objects and SocialLink, handing the icon to whatever Icon adapter the
 * given Moshi resolves. fromJson accepts keys in any order, ignores unknown ones, and checks after
 * the object closes that "name" and "url" were present. toJson writes the three keys in a fixed
 * order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialLinkJsonAdapter(moshi: Moshi) : JsonAdapter<SocialLink>() {
    private val options = JsonReader.Options.of("icon", "name", "url")
    /**
     * Nullable, so a JSON null or a missing "icon" both leave icon null rather than failing.
     */
    private val iconAdapter = moshi.adapter<Icon?>(Icon::class.java, emptySet(), "icon")
    private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter").append('(').append("SocialLink").append(')')
    }

    override fun fromJson(reader: JsonReader): SocialLink {
        var icon: Icon? = null
        var name: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> icon = iconAdapter.fromJson(reader)
                1 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                // url reuses the String adapter created for name; an explicit null throws rather
                // than being stored.
                2 -> url = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        return SocialLink(
            icon = icon,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    /**
     * Throws on a null value, so nullable SocialLink fields need this adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SocialLink?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("url")
        nameAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
