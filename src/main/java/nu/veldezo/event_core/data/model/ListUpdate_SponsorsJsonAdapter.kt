/*
 * Turns a JSON object with a single "sponsors" array into ListUpdate.Sponsors and back, using
 * Moshi's streaming reader and writer. The list adapter is looked up once from the given Moshi at
 * construction and then reused. fromJson fills one nullable local while it scans the names, then
 * builds the result. toJson writes the one key back.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonExceptions

class ListUpdate_SponsorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListUpdate.Sponsors>() {
    /**
     * selectName gives 0 for "sponsors" and -1 for any other name; that name is then skipped
     * together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sponsors")

    private val sponsorsAdapter: JsonAdapter<List<Sponsor>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Sponsor::class.java),
            emptySet(), "sponsors")

    override fun toString(): String = "GeneratedJsonAdapter(ListUpdate.Sponsors)"

    override fun fromJson(reader: JsonReader): ListUpdate.Sponsors {
        var sponsors: List<Sponsor>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sponsors = sponsorsAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("sponsors", "sponsors", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here. An explicit null has already
        // thrown unexpectedNull inside the loop.
        return ListUpdate.Sponsors(
            sponsors = sponsors ?: throw JsonExceptions.missingProperty("sponsors", "sponsors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate.Sponsors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sponsors")
        sponsorsAdapter.toJson(writer, value.sponsors)
        writer.endObject()
    }
}
