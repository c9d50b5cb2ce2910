/*
 * Converts a timetable entry between JSON and TimetableItem, mapping snake_case race_id to raceId;
 * every key is required except icon. Delegate adapters are fetched once at construction and shared
 * across calls. fromJson collects values in any key order and checks for missing keys only after
 * the object ends, and toJson writes the five keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util as JsonExceptions

class TimetableItemJsonAdapter(moshi: Moshi) : JsonAdapter<TimetableItem>() {

    /**
     * Positions in this list are the indices that the when branches in fromJson match.
     */
    private val options = JsonReader.Options.of(
        "title",
        "subtitle",
        "time",
        "icon",
        "race_id"
    )

    /**
     * Reused for both title and subtitle, which share the String type.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val timeAdapter = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "time")
    private val iconAdapter = moshi.adapter<Icon>(Icon::class.java, emptySet(), "icon")
    private val raceIdAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "race_id")

    override fun fromJson(reader: JsonReader): TimetableItem {
        var title: String? = null
        var subtitle: String? = null
        var time: ZonedDateTime? = null
        var icon: Icon? = null
        var raceId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For the required keys, an explicit null fails immediately with the key's name,
            // whereas an absent key is reported after endObject; unknown keys are skipped.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("title", "title", reader)

                1 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("subtitle", "subtitle", reader)

                2 -> time = timeAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("time", "time", reader)

                // Icon is optional, so a null or missing value passes through as null.
                3 -> icon = iconAdapter.fromJson(reader)
                4 -> raceId = raceIdAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("race_id", "race_id", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in declaration order, so if both title and time are absent the error
        // names title.
        return TimetableItem(
            title = title ?: throw JsonExceptions.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw JsonExceptions.missingProperty("subtitle", "subtitle", reader),
            time = time ?: throw JsonExceptions.missingProperty("time", "time", reader),
            icon = icon,
            raceId = raceId ?: throw JsonExceptions.missingProperty("race_id", "race_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TimetableItem?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("race_id")
        raceIdAdapter.toJson(writer, value.raceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${TimetableItem::class.java.simpleName})"
}
