/*
 * Converts LastPassing to and from a JSON object with the keys distance_from_start and
 * passing_time. Each value goes through an adapter taken from the supplied Moshi, so ZonedDateTime
 * parsing depends on the adapter that Moshi has registered for it. Both fields are required on
 * read, and writing always emits both keys in this order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util as JsonExceptions

@Suppress("DEPRECATION","unused","GrazieInspection")
class LastPassingJsonAdapter(moshi: Moshi) : JsonAdapter<LastPassing>() {
    override fun toString(): String = "GeneratedJsonAdapter(${LastPassing::class.java.simpleName})"

    /**
     * selectName returns a name's position in this list, so branches 0 and 1 in fromJson must keep
     * the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("distance_from_start",
            "passing_time")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "distance_from_start")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "passing_time")

    override fun fromJson(reader: JsonReader): LastPassing {
        var distanceFromStart: Double? = null
        var passingTime: ZonedDateTime? = null
        reader.beginObject()
        // A repeated key overwrites the local each time, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> distanceFromStart = doubleAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("distance_from_start", "distance_from_start", reader)
                1 -> passingTime = zonedDateTimeAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("passing_time", "passing_time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here with missingProperty. An
        // explicit JSON null has already failed in the loop with unexpectedNull.
        return LastPassing(
            distanceFromStart = distanceFromStart ?: throw
            JsonExceptions.missingProperty("distance_from_start", "distance_from_start",
                    reader),
            passingTime = passingTime ?: throw
            JsonExceptions.missingProperty("passing_time", "passing_time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LastPassing?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance_from_start")
        doubleAdapter.toJson(writer, value.distanceFromStart)
        writer.name("passing_time")
        zonedDateTimeAdapter.toJson(writer, value.passingTime)
        writer.endObject()
    }
}
