/*
 * Reads and writes Race as a JSON object with Moshi, using one delegate adapter per property that
 * is obtained from the Moshi instance once, at construction. fromJson matches the object's keys
 * against a fixed options list and keeps each value in a local. It also clears bits in an int mask
 * for the three properties statistics, timelines and register_url. It then builds Race through the
 * primary constructor, or, when any of those three was absent, through a reflectively found
 * defaults constructor cached in a volatile field. toJson writes the keys in options order and
 * hands the id and distance values to JsonValueWriter.
 */
package nu.veldezo.event_core.data.model

import app.race.JsonValueWriter as DoubleNameWriter
import app.race.JsonValueWriter as LongNameWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import geojson.RaceRoute
import java.time.ZonedDateTime
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonExceptions

/**
 * All property adapters are requested from moshi here, so a type Moshi cannot handle fails when
 * this adapter is created rather than on first use.
 */
class RaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Race>() {
    /**
     * Stays null until the first fromJson that needs defaults; concurrent first calls may each do
     * the lookup, and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Race>? = null
    /**
     * Positions in this list are the indices selectName returns, so cases 0 to 10 in fromJson must
     * keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "start",
        "distance",
        "state",
        "sport",
        "start_type",
        "statistics",
        "route",
        "timelines",
        "register_url"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "id"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(), "start"
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java, emptySet(),
        "distance"
    )
    private val raceStateAdapter: JsonAdapter<RaceState> = moshi.adapter(
        RaceState::class.java,
        emptySet(), "state"
    )
    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(
        Sport::class.java,
        emptySet(), "sport"
    )
    private val raceStartTypeAdapter: JsonAdapter<RaceStartType> = moshi.adapter(
        RaceStartType::class.java, emptySet(),
        "start_type"
    )
    private val raceStatsAdapter: JsonAdapter<RaceStats> = moshi.adapter(
        RaceStats::class.java,
        emptySet(), "statistics"
    )
    private val raceRouteAdapter: JsonAdapter<RaceRoute> = moshi.adapter(
        RaceRoute::class.java,
        emptySet(), "route"
    )
    private val timingLoopListAdapter: JsonAdapter<List<TimingLoop>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, TimingLoop::class.java
        ), emptySet(), "timelines"
    )
    /**
     * Same String class as stringAdapter, but typed nullable so a JSON null for register_url is
     * kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "register_url"
    )

    /**
     * Required values that are null or missing throw the exceptions built by Moshi's Util; a key
     * seen twice keeps its last value because each case just reassigns the local.
     */
    override fun fromJson(reader: JsonReader): Race {
        // Each defaulted property clears its bit once read; the mask tells the constructor which defaults to use
        var minResult = -1
        var id: Long? = null
        var name: String? = null
        var start: ZonedDateTime? = null
        var distance: Double? = null
        var state: RaceState? = null
        var sport: Sport? = null
        var startType: RaceStartType? = null
        var stats: RaceStats? = null
        var route: RaceRoute? = null
        var timelines: List<TimingLoop>? = null
        var registerUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key outside options without consuming it, which is why
            // the name is skipped before its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    start = zonedDateTimeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("start", "start", reader)
                }
                3 -> {
                    distance = doubleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("distance", "distance", reader)
                }
                4 -> {
                    state = raceStateAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("state", "state", reader)
                }
                5 -> {
                    sport = sportAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("sport", "sport", reader)
                }
                6 -> {
                    startType = raceStartTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("start_type", "start_type", reader)
                }
                7 -> {
                    stats = raceStatsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("statistics", "statistics", reader)
                    // The bit is cleared only after a non-null value is stored, so a cleared 0x80
                    // guarantees stats is non-null.
                    minResult = minResult and 0x80.inv()
                }
                // route accepts JSON null and clears no bit, so it never affects which constructor
                // is chosen.
                8 -> route = raceRouteAdapter.fromJson(reader)
                9 -> {
                    timelines = timingLoopListAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("timelines", "timelines", reader)
                    minResult = minResult and 0x200.inv()
                }
                10 -> {
                    registerUrl = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears 0x400, so the Race gets null here instead of
                    // the default for register_url.
                    minResult = minResult and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly
        if (minResult == -1665) {
            // -1665 is -1 minus 0x80 (128), 0x200 (512) and 0x400 (1024); required values are
            // still checked one by one because the mask does not track them.
            val p0 = id ?: throw JsonExceptions.missingProperty("id", "id", reader)
            val p1 = name ?: throw JsonExceptions.missingProperty("name", "name", reader)
            val p2 = start ?: throw JsonExceptions.missingProperty("start", "start", reader)
            val p3 = distance ?: throw JsonExceptions.missingProperty("distance", "distance", reader)
            val p4 = state ?: throw JsonExceptions.missingProperty("state", "state", reader)
            val p5 = sport ?: throw JsonExceptions.missingProperty("sport", "sport", reader)
            val p6 = startType ?: throw JsonExceptions.missingProperty("start_type", "start_type", reader)
            // These casts cannot fail, since both bits being clear means both locals were assigned
            // non-null values.
            return Race(p0, p1, p2, p3, p4, p5, p6, stats as RaceStats, route, timelines as List<TimingLoop>, registerUrl)
        }
        // Reached when a defaulted key was absent; for example, a body without statistics and
        // timelines ends with mask -1 & ~0x400 = -1025. The parameter types mirror Race's eleven
        // properties, followed by the Int mask and the marker type, with id and distance as
        // primitive long and double.
        val localConstructor: Constructor<Race> = this.constructorRef ?: Race::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, String::class.java, ZonedDateTime::class.java,
            Double::class.javaPrimitiveType, RaceState::class.java, Sport::class.java, RaceStartType::class.java,
            RaceStats::class.java, RaceRoute::class.java, List::class.java,
            String::class.java, Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Locals of absent defaulted properties are passed as null, their still-set bits make the
        // constructor use the defaults, and the trailing null fills the marker parameter.
        val result: Race = localConstructor.newInstance(
            id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            name ?: throw JsonExceptions.missingProperty("name", "name", reader),
            start ?: throw JsonExceptions.missingProperty("start", "start", reader),
            distance ?: throw JsonExceptions.missingProperty("distance", "distance", reader),
            state ?: throw JsonExceptions.missingProperty("state", "state", reader),
            sport ?: throw JsonExceptions.missingProperty("sport", "sport", reader),
            startType ?: throw JsonExceptions.missingProperty("start_type", "start_type", reader),
            stats,
            route,
            timelines,
            registerUrl,
            minResult,
            null
        )
        return result
    }

    /**
     * A null Race throws, so callers that must write JSON null have to wrap this adapter with
     * nullSafe().
     */
    override fun toJson(jsonWriter: JsonWriter, race: Race?) {
        if (race == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("id")
        // Both writer aliases name the same JsonValueWriter; this call gets the id, its adapter
        // and the next key "name", and no separate name("name") call precedes the name value.
        LongNameWriter.write(race.id, longAdapter, jsonWriter, "name")
        stringAdapter.toJson(jsonWriter, race.name)
        jsonWriter.name("start")
        zonedDateTimeAdapter.toJson(jsonWriter, race.start)
        jsonWriter.name("distance")
        // As with id, the following key "state" is handed to this call instead of being written
        // through name().
        DoubleNameWriter.write(race.distance, doubleAdapter, jsonWriter, "state")
        raceStateAdapter.toJson(jsonWriter, race.state)
        jsonWriter.name("sport")
        sportAdapter.toJson(jsonWriter, race.sport)
        jsonWriter.name("start_type")
        raceStartTypeAdapter.toJson(jsonWriter, race.startType)
        jsonWriter.name("statistics")
        raceStatsAdapter.toJson(jsonWriter, race.statistics)
        jsonWriter.name("route")
        raceRouteAdapter.toJson(jsonWriter, race.route)
        jsonWriter.name("timelines")
        timingLoopListAdapter.toJson(jsonWriter, race.timelines)
        jsonWriter.name("register_url")
        nullableStringAdapter.toJson(jsonWriter, race.registerUrl)
        jsonWriter.endObject()
    }

    /**
     * The 35 is only an initial capacity; "GeneratedJsonAdapter(Race)" is 26 characters.
     */
    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("Race").append(')')
        return sb.toString()
    }
}
