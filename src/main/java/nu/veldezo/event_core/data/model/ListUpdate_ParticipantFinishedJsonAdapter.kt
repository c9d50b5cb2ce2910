/*
 * Converts a ListUpdate.ParticipantFinished to and from a JSON object with title, participant and
 * published_from; all three are required and non-null. The constructor fetches a String, a
 * Participant and a ZonedDateTime adapter from Moshi. fromJson matches each name against the
 * options table, hands the value to the matching adapter and keeps the result in a local, then
 * builds the object once the JSON object is closed. toJson writes the same three keys in the same
 * order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonExceptions
import java.io.IOException
import java.time.ZonedDateTime

/** A generated adapter for [ListUpdate.ParticipantFinished]  */
class ListUpdate_ParticipantFinishedJsonAdapter(moshi: Moshi) :
    JsonAdapter<ListUpdate.ParticipantFinished>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    private val participantAdapter: JsonAdapter<Participant?>
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?>

    init {
        options = JsonReader.Options.of(
            "title",
            "participant",
            "published_from"
        )
        stringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation?>(), "title")
        // The nested participant object is read and written entirely by the adapter Moshi resolves
        // for Participant. This class only checks that the result is not null.
        participantAdapter = moshi.adapter<Participant?>(
            Participant::class.java, emptySet<Annotation?>(),
            "participant"
        )
        zonedDateTimeAdapter =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet<Annotation?>(), "published_from")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ListUpdate.ParticipantFinished {
        reader.beginObject()

        var title: String? = null
        var participant: Participant? = null
        var publishedFrom: ZonedDateTime? = null
        while (reader.hasNext()) {
            // Unknown names return -1 and are still pending, so skipName and skipValue together
            // drop the whole pair. A repeated known name overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonExceptions.unexpectedNull("title", "title", reader)
                    }
                }

                1 -> {
                    participant = participantAdapter.fromJson(reader)
                    if (participant == null) {
                        throw JsonExceptions.unexpectedNull("participant", "participant", reader)
                    }
                }

                2 -> {
                    publishedFrom = zonedDateTimeAdapter.fromJson(reader)
                    if (publishedFrom == null) {
                        throw JsonExceptions.unexpectedNull("published_from", "published_from", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys are reported in argument order, so an object holding only participant fails
        // naming title.
        return ListUpdate.ParticipantFinished(
            title
                ?: throw JsonExceptions.missingProperty("title", "title", reader),
            participant
                ?: throw JsonExceptions.missingProperty("participant", "participant", reader),
            publishedFrom
                ?: throw JsonExceptions.missingProperty("published_from", "published_from", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ListUpdate.ParticipantFinished?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No "type" label is written here. When this adapter serves as a subtype of the
        // polymorphic ListUpdate adapter, that adapter writes the label and then delegates the
        // fields.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("participant")
        participantAdapter.toJson(writer, value.participant)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value.publishedFrom)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListUpdate.ParticipantFinished)"
    }
}
