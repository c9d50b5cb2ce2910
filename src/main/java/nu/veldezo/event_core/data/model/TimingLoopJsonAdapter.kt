/*
 * Reads and writes TimingLoop as a JSON object with seven keys. fromJson walks the object and
 * matches keys through options. It decodes each value with the field adapter for its type. It then
 * builds the object with the primary constructor, or, when should_wait was absent, with Kotlin's
 * synthetic default-argument constructor, which is found by reflection once and cached in
 * constructorRef. toJson writes the same keys in a fixed order through the same adapters.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [TimingLoop].
 */
class TimingLoopJsonAdapter(moshi: Moshi) : JsonAdapter<TimingLoop>() {

    /**
     * selectName returns the index of the matched key in this list, so this order must match the
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "type",
        "latitude",
        "longitude",
        "path_index",
        "should_wait",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val timingLoopTypeAdapter: JsonAdapter<TimingLoopType> =
        moshi.adapter(TimingLoopType::class.java, emptySet(), "type")

    /**
     * One adapter serves both latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    /**
     * The boxed Integer class lets path_index decode a JSON null as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "path_index")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "should_wait")

    /**
     * Looked up on first use of the default-argument path. If two threads race, both look it up
     * and store an equal constructor, so only an extra lookup is lost.
     */
    @Volatile
    private var constructorRef: Constructor<TimingLoop>? = null

    override fun fromJson(reader: JsonReader): TimingLoop {
        var id: Long? = null
        var name: String? = null
        var type: TimingLoopType? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var pathIndex: Int? = null
        // Only a placeholder: when should_wait is absent its bit stays set in mask0, and the
        // constructor then uses the class default instead of this false.
        var shouldWait: Boolean? = false
        // Each set bit marks a constructor parameter whose default value is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here with unexpectedNull, while an absent
                // key fails later with missingProperty. A repeated key keeps its last value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> type = timingLoopTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> latitude =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                4 -> longitude =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                5 -> pathIndex = nullableIntAdapter.fromJson(reader)
                6 -> {
                    shouldWait = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("should_wait", "should_wait", reader)
                    // Clearing bit 6 (0x40) marks the seventh constructor parameter, shouldWait,
                    // as supplied.
                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value are skipped, which ignores unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with only bit 6 cleared is -65, so this branch runs exactly when should_wait was
        // read. The cast below cannot fail because that bit is cleared only after a non-null
        // assignment.
        if (mask0 == -65) {
            return TimingLoop(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                pathIndex,
                shouldWait as Boolean,
            )
        } else {
            // The synthetic constructor takes the seven parameters, then the Int mask and the
            // marker. Primitive classes match the non-null Kotlin Long, Double and Boolean, and
            // the boxed Integer matches the nullable pathIndex.
            val localConstructor: Constructor<TimingLoop> = this.constructorRef
                ?: TimingLoop::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    TimingLoopType::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // mask0 still has bit 6 set, so the passed shouldWait is replaced by the class
            // default. Required keys are still checked for absence here.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                pathIndex,
                shouldWait,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TimingLoop?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        timingLoopTypeAdapter.toJson(writer, value.type)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("path_index")
        // A null pathIndex reaches nullValue, which Moshi's writer drops together with its name
        // unless serializeNulls is on.
        nullableIntAdapter.toJson(writer, value.pathIndex)
        writer.name("should_wait")
        booleanAdapter.toJson(writer, value.shouldWait)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimingLoop)"
}
