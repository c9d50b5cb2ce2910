/*
 * Converts a ListUpdate.Partners to and from a JSON object whose single key, sponsors, holds an
 * array of Sponsor objects. The constructor asks Moshi for a List<Sponsor> adapter. fromJson reads
 * only that key and skips any others, and toJson writes an object containing just that key.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonExceptions
import java.io.IOException
import java.lang.reflect.Type

/** A generated adapter for [ListUpdate.Partners]  */
class ListUpdate_PartnersJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.Partners>() {
    private val options: JsonReader.Options
    private val sponsorsListAdapter: JsonAdapter<List<Sponsor>>

    init {
        options = JsonReader.Options.of("sponsors")
        // Moshi's collection support builds this adapter from the parameterized List type and
        // resolves the element adapter for Sponsor, so each array element passes through that
        // element adapter.
        sponsorsListAdapter = moshi.adapter<List<Sponsor>>(
            Types.newParameterizedType(
                MutableList::class.java,
                *arrayOf<Type?>(Sponsor::class.java)
            ), emptySet<Annotation?>(), "sponsors"
        )
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ListUpdate.Partners {
        reader.beginObject()

        var sponsors: List<Sponsor>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An empty array is accepted and yields an empty list. Only a null value or an
                    // absent key is rejected, by unexpectedNull here or by missingProperty below.
                    sponsors = sponsorsListAdapter.fromJson(reader)
                    if (sponsors == null) {
                        throw JsonExceptions.unexpectedNull("sponsors", "sponsors", reader)
                    }
                }
            }
        }
        reader.endObject()
        return ListUpdate.Partners(
            sponsors ?: throw JsonExceptions.missingProperty("sponsors", "sponsors", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ListUpdate.Partners?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sponsors")
        sponsorsListAdapter.toJson(writer, value.sponsors)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListUpdate.Partners)"
    }
}
