/*
 * Reads and writes RaceStats as a JSON object with snake_case keys. One nullable Int adapter
 * handles the four numeric properties and one nullable String adapter handles the two records.
 * Every property has a default, so fromJson clears one bit for each key it sees, even when the
 * value is null. It builds RaceStats directly when all six keys appeared; otherwise it uses a
 * cached reflective constructor that fills in the rest with defaults. toJson writes all six keys
 * in options order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonExceptions

class RaceStatsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RaceStats>() {
    /**
     * Set lazily by the first read that lacks a key, then reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<RaceStats>? = null
    /**
     * Index order matches the when cases and the bits: index n clears bit 1 shl n, from 1 for
     * total_participants_count to 0x20 for average_age.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total_participants_count",
        "male_participants_count",
        "female_participants_count",
        "male_record",
        "female_record",
        "average_age"
    )
    /**
     * javaObjectType gives the boxed Integer, so a JSON null passes through as null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "total_participants_count"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "male_record"
    )

    override fun fromJson(reader: JsonReader): RaceStats {
        // Each property read clears its bit; -64 means every property was present
        var minResult = -1
        var totalParticipantsCount: Int? = null
        var maleParticipantsCount: Int? = null
        var femaleParticipantsCount: Int? = null
        var maleRecord: String? = null
        var femaleRecord: String? = null
        var averageAge: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Bit 0 is cleared even for a JSON null, so an explicit null replaces the
                    // default count of 0.
                    totalParticipantsCount = nullableIntAdapter.fromJson(reader)
                    minResult = minResult and 1.inv()
                }
                1 -> {
                    maleParticipantsCount = nullableIntAdapter.fromJson(reader)
                    minResult = minResult and 2.inv()
                }
                2 -> {
                    femaleParticipantsCount = nullableIntAdapter.fromJson(reader)
                    minResult = minResult and 4.inv()
                }
                3 -> {
                    maleRecord = nullableStringAdapter.fromJson(reader)
                    minResult = minResult and 8.inv()
                }
                4 -> {
                    femaleRecord = nullableStringAdapter.fromJson(reader)
                    minResult = minResult and 0x10.inv()
                }
                5 -> {
                    averageAge = nullableIntAdapter.fromJson(reader)
                    minResult = minResult and 0x20.inv()
                }
            }
        }
        reader.endObject()
        if (minResult == -64) {
            return RaceStats(
                totalParticipantsCount, maleParticipantsCount, femaleParticipantsCount,
                maleRecord, femaleRecord, averageAge
            )
        }
        // For example, a body holding only average_age leaves -1 & ~0x20 = -33; bits 0 to 4 stay
        // set, so the counts become 0 and the records null.
        val localConstructor: Constructor<RaceStats> = this.constructorRef ?: RaceStats::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The Int argument is the mask, and the final null fills the marker parameter.
        val result: RaceStats = localConstructor.newInstance(
            totalParticipantsCount,
            maleParticipantsCount,
            femaleParticipantsCount,
            maleRecord,
            femaleRecord,
            averageAge,
            minResult,
            null
        )
        return result
    }

    /**
     * A null RaceStats throws; wrap this adapter with nullSafe() to write null.
     */
    override fun toJson(jsonWriter: JsonWriter, raceStats: RaceStats?) {
        if (raceStats == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("total_participants_count")
        nullableIntAdapter.toJson(jsonWriter, raceStats.totalParticipantsCount)
        jsonWriter.name("male_participants_count")
        nullableIntAdapter.toJson(jsonWriter, raceStats.maleParticipantsCount)
        jsonWriter.name("female_participants_count")
        nullableIntAdapter.toJson(jsonWriter, raceStats.femaleParticipantsCount)
        jsonWriter.name("male_record")
        nullableStringAdapter.toJson(jsonWriter, raceStats.maleRecord)
        jsonWriter.name("female_record")
        nullableStringAdapter.toJson(jsonWriter, raceStats.femaleRecord)
        jsonWriter.name("average_age")
        nullableIntAdapter.toJson(jsonWriter, raceStats.averageAge)
        jsonWriter.endObject()
    }

    /**
     * "GeneratedJsonAdapter(RaceStats)" is 31 characters, within the initial capacity of 39.
     */
    override fun toString(): String {
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("RaceStats").append(')')
        return sb.toString()
    }
}
