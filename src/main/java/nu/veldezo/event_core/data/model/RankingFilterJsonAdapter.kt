/*
 * Reads and writes RankingFilter as a JSON object whose keys match the property names. No property
 * has a default, so fromJson needs no bit mask and no reflective constructor. It collects the four
 * values, rejecting explicit nulls as it reads and missing keys at the end, then calls the primary
 * constructor. toJson writes the keys in options order and passes both ids through
 * JsonValueWriter.
 */
package nu.veldezo.event_core.data.model

import app.race.JsonValueWriter as LongNameWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonExceptions

class RankingFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RankingFilter>() {
    /**
     * The list order fixes the indices 0 to 3 handled by the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rankingId", "eventId",
        "name", "parameters"
    )
    /**
     * Shared by rankingId and eventId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "rankingId"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )
    /**
     * Built from a parameterized type, so both the keys and the values of parameters are read as
     * strings.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "parameters"
    )

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RankingFilter {
        var rankingId: Long? = null
        var eventId: Long? = null
        var name: String? = null
        var parameters: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rankingId = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("rankingId", "rankingId", reader)
                }
                1 -> {
                    eventId = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("eventId", "eventId", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    parameters = mapAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("parameters", "parameters", reader)
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so when several keys are missing, the first one
        // reported follows the order rankingId, eventId, name, parameters.
        return RankingFilter(
            rankingId ?: throw JsonExceptions.missingProperty("rankingId", "rankingId", reader),
            eventId ?: throw JsonExceptions.missingProperty("eventId", "eventId", reader),
            name ?: throw JsonExceptions.missingProperty("name", "name", reader),
            parameters ?: throw JsonExceptions.missingProperty("parameters", "parameters", reader)
        )
    }

    override fun toJson(jsonWriter: JsonWriter, rankingFilter: RankingFilter?) {
        if (rankingFilter == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("rankingId")
        // Each write call is handed the key that follows its value, and this method makes no
        // name() calls for "eventId" or "name".
        LongNameWriter.write(rankingFilter.rankingId, longAdapter, jsonWriter, "eventId")
        LongNameWriter.write(rankingFilter.eventId, longAdapter, jsonWriter, "name")
        stringAdapter.toJson(jsonWriter, rankingFilter.name)
        jsonWriter.name("parameters")
        mapAdapter.toJson(jsonWriter, rankingFilter.parameters)
        jsonWriter.endObject()
    }

    /**
     * "GeneratedJsonAdapter(RankingFilter)" is 35 characters, within the initial capacity of 41.
     */
    override fun toString(): String {
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("RankingFilter").append(')')
        return sb.toString()
    }
}
