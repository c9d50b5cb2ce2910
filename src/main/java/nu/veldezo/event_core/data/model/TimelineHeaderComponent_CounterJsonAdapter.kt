/*
 * Converts a countdown header entry between JSON and a Counter, which holds a required title and a
 * required date_time. Delegate adapters are looked up once at construction, so the Moshi instance
 * must already be able to handle ZonedDateTime. fromJson accepts the keys in any order and skips
 * unknown ones, and toJson always writes both keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util as JsonExceptions
import nu.veldezo.event_core.data.model.TimelineHeaderComponent.Counter

class TimelineHeaderComponent_CounterJsonAdapter(moshi: Moshi) :
    JsonAdapter<Counter>() {

    private val options = JsonReader.Options.of(
        "title", "date_time"
    )

    private val titleAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val dateTimeAdapter = moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "date_time")


    override fun fromJson(reader: JsonReader): Counter {
        var title: String? = null
        var dateTime: ZonedDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a null value fails at once, while a key never seen leaves its
                // slot null and fails in the constructor call below.
                0 -> title = titleAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("title", "title", reader)

                1 -> dateTime = dateTimeAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("date_time", "date_time", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both checks run only after endObject, so an absent key is reported once the whole object
        // has been read; for example {"title":"Start"} passes the loop and then fails on
        // date_time.
        return Counter(
            title = title ?: throw JsonExceptions.missingProperty("title", "title", reader),
            dateTime = dateTime ?: throw JsonExceptions.missingProperty("date_time", "date_time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Counter?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("date_time")
        dateTimeAdapter.toJson(writer, value.dateTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimelineHeaderComponent.Counter)"
}
