/*
 * Converts Pagination to and from a JSON object for Moshi. The constructor looks up one Int
 * adapter, which serves all five counters, and one Links adapter. fromJson matches each key
 * against options and stores the value in a local, then builds Pagination only after endObject.
 * toJson writes the same six snake_case keys in a fixed order, so its output reads back through
 * fromJson.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonExceptions

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
    /**
     * A name's position here is the index selectName returns, from 0 for total to 5 for links.
     * Inserting or reordering a name shifts every when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "count", "per_page", "current_page",
            "total_pages", "links")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    /**
     * Both adapters are looked up once, at construction. If the Moshi instance cannot supply one
     * for Links, building this adapter throws instead of the first parse.
     */
    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(),
            "links")

    /**
     * All six keys are required. A JSON null throws unexpectedNull as soon as that key is read. A
     * key that never appears throws missingProperty after endObject. A repeated key keeps its last
     * value, because each branch only assigns.
     */
    public override fun fromJson(reader: JsonReader): Pagination {
        var total: Int? = null
        var count: Int? = null
        var perPage: Int? = null
        var currentPage: Int? = null
        var totalPages: Int? = null
        var links: Links? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("total",
                        "total", reader)
                1 -> count = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("count",
                        "count", reader)
                2 -> perPage = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("per_page",
                         "per_page", reader)
                3 -> currentPage = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "current_page",
                        "current_page", reader)
                4 -> totalPages = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "total_pages",
                        "total_pages", reader)
                5 -> links = linksAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("links",
                        "links", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The Elvis checks run in argument order, so an empty object {} reports total as missing
        // first.
        return Pagination(
                total = total ?: throw JsonExceptions.missingProperty("total", "total", reader),
                count = count ?: throw JsonExceptions.missingProperty("count", "count", reader),
                perPage = perPage ?: throw JsonExceptions.missingProperty("per_page", "per_page", reader),
                currentPage = currentPage ?: throw JsonExceptions.missingProperty("current_page",
                        "current_page", reader),
                totalPages = totalPages ?: throw JsonExceptions.missingProperty("total_pages", "total_pages",
                        reader),
                links = links ?: throw JsonExceptions.missingProperty("links", "links", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Pagination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)

        writer.name("count")
        intAdapter.toJson(writer, value_.count)

        writer.name("per_page")
        intAdapter.toJson(writer, value_.perPage)

        writer.name("current_page")
        intAdapter.toJson(writer, value_.currentPage)

        writer.name("total_pages")
        intAdapter.toJson(writer, value_.totalPages)

        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Pagination)"
}
