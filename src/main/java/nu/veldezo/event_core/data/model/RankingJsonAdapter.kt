/*
 * Converts a Ranking to and from a JSON object keyed id, name, race_id and filterable. fromJson
 * matches each key against the options table, reads it with a typed adapter, and records in a bit
 * mask which defaultable parameters arrived. toJson writes all four keys in a fixed order. If
 * filterable arrived, the primary constructor is called. Otherwise the synthetic defaults
 * constructor is found once by reflection, cached, and given the mask.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RankingJsonAdapter(moshi: Moshi) : JsonAdapter<Ranking>() {
    /**
     * The index of each name here is the case number selectName returns in fromJson, so this order
     * must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "race_id",
        "filterable")

    /**
     * Reused for both id and race_id, since both are primitive longs.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val filterableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "filterable")

    /**
     * Filled on the first fromJson call that lacks a defaultable key. Concurrent first calls may
     * each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Ranking>? = null

    override fun fromJson(reader: JsonReader): Ranking {
        var id: Long? = null
        var name: String? = null
        var raceId: Long? = null
        var filterable: Boolean? = false
        // Holds one bit per constructor parameter, all set at the start. A bit still set tells the
        // defaults constructor to use that parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                            "name", reader)
                }
                2 -> {
                    raceId = idAdapter.fromJson(reader) ?: throw unexpectedNull("race_id",
                            "race_id", reader)
                }
                3 -> {
                    filterable = filterableAdapter.fromJson(reader) ?: throw unexpectedNull("filterable",
                            "filterable", reader)
                    // Clears bit 3, which belongs to the fourth parameter: -1 becomes 0xfffffff7
                    // (-9), meaning filterable was read and its default is not needed.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only if filterable was present. If it was absent, the mask stays -1 and the
        // reflective path supplies the default; a missing id, name or race_id throws on either
        // path.
        if (mask0 == 0xfffffff7.toInt()) {
            var result: Ranking = Ranking(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                raceId = raceId ?: throw missingProperty("race_id", "race_id", reader),
                filterable = filterable!!,
            )
            return result
        } else {
            val localConstructor = constructorRef ?: Ranking::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                name ?: throw missingProperty("name", "name", reader),
                raceId ?: throw missingProperty("race_id", "race_id", reader),
                filterable!!,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Ranking?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("name")
        nameAdapter.toJson(writer, value.name)

        writer.name("race_id")
        idAdapter.toJson(writer, value.raceId)

        writer.name("filterable")
        filterableAdapter.toJson(writer, value.filterable)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Ranking" + ")"
    }
}
