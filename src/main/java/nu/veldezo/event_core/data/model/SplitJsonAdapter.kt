/*
 * Converts between JSON objects with a "split_name" key and the Split data class, treating all
 * four fields as required and non-null. fromJson gathers values into nullable locals in any key
 * order, skips unknown keys, and builds the Split only once the object is closed. toJson writes
 * the keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SplitJsonAdapter(moshi: Moshi) : JsonAdapter<Split>() {
    private val options = JsonReader.Options.of("split_name", "pace", "percentage", "passing")
    private val splitNameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "split_name")
    /**
     * Handles both pace and passing, since both are Long; a JSON null for either is rejected.
     */
    private val paceAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "pace")
    private val percentageAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "percentage")
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter").append('(').append("Split").append(')')
    }

    override fun fromJson(reader: JsonReader): Split {
        var splitName: String? = null
        var pace: Long? = null
        var percentage: Double? = null
        var passing: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name must be consumed before its value, because selectName does not
                    // advance past an unmatched name.
                    reader.skipName(); reader.skipValue()
                }

                0 -> splitName = splitNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("split_name", "split_name", reader)

                1 -> pace = paceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pace", "pace", reader)

                // Repeated keys overwrite earlier values, so the last one wins.
                2 -> percentage = percentageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("percentage", "percentage", reader)

                3 -> passing = paceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("passing", "passing", reader)
            }
        }
        reader.endObject()
        // A Split is built only if all four keys appeared; e.g.
        // {"split_name":"A","pace":300,"percentage":50.0,"extra":1} skips "extra" and then fails
        // on the missing "passing".
        return Split(
            splitName = splitName ?: throw Util.missingProperty("split_name", "split_name", reader),
            pace = pace ?: throw Util.missingProperty("pace", "pace", reader),
            percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
            passing = passing ?: throw Util.missingProperty("passing", "passing", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Split?) {
        // Null is rejected here, so a nullable Split property needs this adapter wrapped with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("split_name")
        splitNameAdapter.toJson(writer, value.splitName)
        writer.name("pace")
        paceAdapter.toJson(writer, value.pace)
        writer.name("percentage")
        percentageAdapter.toJson(writer, value.percentage)
        writer.name("passing")
        paceAdapter.toJson(writer, value.passing)
        writer.endObject()
    }
}
