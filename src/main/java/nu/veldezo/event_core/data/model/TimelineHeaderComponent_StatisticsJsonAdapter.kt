/*
 * Converts a statistics header entry between JSON and a Statistics, which has an optional title
 * and a required list of BasicStatistics. The list adapter is built once from a parameterized List
 * type, so each element is read and written by whatever adapter the Moshi instance has for
 * BasicStatistics.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonExceptions
import nu.veldezo.event_core.data.model.TimelineHeaderComponent.Statistics

class TimelineHeaderComponent_StatisticsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Statistics>() {

    private val options = JsonReader.Options.of(
        "title", "values"
    )

    private val titleAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val valuesAdapter: JsonAdapter<List<BasicStatistics>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BasicStatistics::class.java),
        emptySet(),
        "values"
    )

    override fun fromJson(reader: JsonReader): Statistics {
        var title: String? = null
        var values: List<BasicStatistics>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The title is nullable, so a null value and an absent key both leave it null
                // without error.
                0 -> title = titleAdapter.fromJson(reader)
                // An empty array is accepted and yields an empty list; only a null value or an
                // absent key fails.
                1 -> values = valuesAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("values", "values", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Statistics(
            title = title,
            values = values ?: throw JsonExceptions.missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Statistics?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in a fixed order, title first, regardless of the order in which they
        // were read.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimelineHeaderComponent.Statistics)"
}
