/*
 * Converts LivePassing to and from a JSON object with snake_case keys using Moshi's streaming API.
 * Six delegate adapters are looked up once at construction, and fields of the same type share one:
 * the String adapter also reads timeline_name, the Double adapter distance_from_start, and the Int
 * adapter lap. fromJson collects each field into a nullable local, then checks that all of them
 * were set before it builds the object. toJson writes all nine keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util as JsonExceptions

class LivePassingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LivePassing>() {
    /**
     * The order of names here fixes the indexes used in the when in fromJson. Reordering one
     * without the other would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chip_code", "participant",
            "passing_time", "speed", "timeline", "timeline_name", "race_id", "distance_from_start",
            "lap")

    private val chipCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "chip_code")
    private val participantAdapter: JsonAdapter<Participant> =
            moshi.adapter(Participant::class.java, emptySet(), "participant")
    private val passingTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "passing_time")
    private val speedAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "speed")
    private val timelineAdapter: JsonAdapter<TimingLoop> =
            moshi.adapter(TimingLoop::class.java, emptySet(), "timeline")
    /**
     * Serves both race_id and lap.
     */
    private val raceIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "race_id")

    override fun toString(): String = "GeneratedJsonAdapter(LivePassing)"

    override fun fromJson(reader: JsonReader): LivePassing {
        // All locals start null, so after the loop a null means the key was never seen. A repeated
        // key simply overwrites the earlier value.
        var chipCode: String? = null
        var participant: Participant? = null
        var passingTime: ZonedDateTime? = null
        var speed: Double? = null
        var timeline: TimingLoop? = null
        var timelineName: String? = null
        var raceId: Int? = null
        var distanceFromStart: Double? = null
        var lap: Int? = null
        // beginObject throws if the next token is not an object, for example when the input is a
        // JSON array.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws unexpectedNull at once and names the
                // JSON key, without waiting for the missing-property check.
                0 -> chipCode = chipCodeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("chip_code",
                        "chip_code", reader)
                1 -> participant = participantAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("participant",
                        "participant", reader)
                2 -> passingTime = passingTimeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("passing_time",
                        "passing_time", reader)
                3 -> speed = speedAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("speed", "speed", reader)
                4 -> timeline = timelineAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("timeline",
                        "timeline", reader)
                5 -> timelineName = chipCodeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("timeline_name",
                        "timeline_name", reader)
                6 -> raceId = raceIdAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("race_id",
                        "race_id", reader)
                7 -> distanceFromStart = speedAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("distance_from_start",
                        "distance_from_start", reader)
                8 -> lap = raceIdAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("lap", "lap",
                        reader)
                -1 -> {
                    // Unknown keys are tolerated: the name and its whole value, including nested
                    // objects or arrays, are consumed so the loop stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in constructor argument order. If several keys are absent, only the
        // first one is reported, chip_code before participant and so on.
        return LivePassing(
            chipCode = chipCode ?: throw JsonExceptions.missingProperty("chip_code", "chip_code", reader),
            participant = participant ?: throw JsonExceptions.missingProperty("participant", "participant", reader),
            passingTime = passingTime ?: throw JsonExceptions.missingProperty("passing_time", "passing_time", reader),
            speed = speed ?: throw JsonExceptions.missingProperty("speed", "speed", reader),
            timeline = timeline ?: throw JsonExceptions.missingProperty("timeline", "timeline", reader),
            timelineName = timelineName ?: throw JsonExceptions.missingProperty("timeline_name", "timeline_name", reader),
            raceId = raceId ?: throw JsonExceptions.missingProperty("race_id", "race_id", reader),
            distanceFromStart =
                distanceFromStart ?: throw JsonExceptions.missingProperty("distance_from_start", "distance_from_start", reader),
            lap = lap ?: throw JsonExceptions.missingProperty("lap", "lap", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LivePassing?) {
        // Null input is rejected because this adapter only writes a non-null object. Callers that
        // want null output must wrap it with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, so an object read by fromJson and written back keeps all nine
        // keys. Any unknown keys skipped while reading are dropped.
        writer.beginObject()
        writer.name("chip_code")
        chipCodeAdapter.toJson(writer, value.chipCode)
        writer.name("participant")
        participantAdapter.toJson(writer, value.participant)
        writer.name("passing_time")
        passingTimeAdapter.toJson(writer, value.passingTime)
        writer.name("speed")
        speedAdapter.toJson(writer, value.speed)
        writer.name("timeline")
        timelineAdapter.toJson(writer, value.timeline)
        writer.name("timeline_name")
        chipCodeAdapter.toJson(writer, value.timelineName)
        writer.name("race_id")
        raceIdAdapter.toJson(writer, value.raceId)
        writer.name("distance_from_start")
        speedAdapter.toJson(writer, value.distanceFromStart)
        writer.name("lap")
        raceIdAdapter.toJson(writer, value.lap)
        writer.endObject()
    }
}
