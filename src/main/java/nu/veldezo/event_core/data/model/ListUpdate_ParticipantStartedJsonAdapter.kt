/*
 * Converts a ListUpdate.ParticipantStarted to and from a JSON object with the required, non-null
 * keys title, participant and published_from. Three Moshi adapters are resolved once in the
 * constructor and reused on every call. fromJson walks the object's names, sends each known value
 * through its adapter into a local, and builds the instance after endObject. toJson writes the
 * three keys back in that order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonExceptions
import java.io.IOException
import java.time.ZonedDateTime

/** A generated adapter for [ListUpdate.ParticipantStarted]  */
class ListUpdate_ParticipantStartedJsonAdapter(moshi: Moshi) :
    JsonAdapter<ListUpdate.ParticipantStarted>() {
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
        // The participant value is a nested object that is parsed and written by Moshi's adapter
        // for Participant. Only a null result is rejected here.
        participantAdapter = moshi.adapter<Participant?>(
            Participant::class.java, emptySet<Annotation?>(),
            "participant"
        )
        zonedDateTimeAdapter =
            moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet<Annotation?>(), "published_from")
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ListUpdate.ParticipantStarted {
        reader.beginObject()

        var title: String? = null
        var participant: Participant? = null
        var publishedFrom: ZonedDateTime? = null
        while (reader.hasNext()) {
            // A -1 result leaves the unknown name unread, so both skip calls are needed to move to
            // the next pair. If a key appears twice, the later value wins.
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
        // Keys are checked in argument order, so an object that has only published_from fails
        // naming title first.
        return ListUpdate.ParticipantStarted(
            title
                ?: throw JsonExceptions.missingProperty("title", "title", reader),
            participant
                ?: throw JsonExceptions.missingProperty("participant", "participant", reader),
            publishedFrom
                ?: throw JsonExceptions.missingProperty("published_from", "published_from", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ListUpdate.ParticipantStarted?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The "type" label is not written here. The polymorphic ListUpdate adapter wrapping this
        // one writes it before delegating.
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
        return "GeneratedJsonAdapter(ListUpdate.ParticipantStarted)"
    }
}
