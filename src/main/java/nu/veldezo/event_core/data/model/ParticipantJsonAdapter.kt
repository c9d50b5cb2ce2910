/*
 * Converts Participant objects to and from JSON objects whose snake_case keys line up one for one
 * with the Participant constructor parameters. Reading walks the object once and matches each key
 * by its index in options. It passes each value to a sub-adapter fetched from Moshi at
 * construction, and it rejects JSON nulls for required keys as they arrive. After the object
 * closes, a bit mask shows which of current_position, splits and order were absent. If all three
 * were present, the primary constructor is called; otherwise the Kotlin synthetic default
 * constructor is found by reflection, cached, and given the mask. Writing emits the same keys in
 * the same order through the same sub-adapters.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util as JsonExceptions
import nu.veldezo.shared.data.model.Gender

/**
 * Every sub-adapter is fetched once from the given Moshi instance here. Apart from the cached
 * constructor, fromJson keeps all its state in locals, so one adapter instance can serve many
 * reads.
 */
internal class ParticipantJsonAdapter(moshi: Moshi) : JsonAdapter<Participant>() {

    /**
     * selectName returns a key's position in this list, and that position is both the branch
     * number in fromJson and the constructor parameter index used for mask bits. Reordering the
     * list would send values to the wrong variables and clear the wrong bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "first_name",
        "last_name",
        "chip_code",
        "start_number",
        "start",
        "ranking_start",
        "finish_time",
        "race_id",
        "race_distance",
        "current_position",
        "gender",
        "state",
        "positions",
        "speed",
        "is_following",
        "is_linked_participant",
        "splits",
        "profile",
        "event",
        "race",
        "last_passing",
        "order"
    )

    /**
     * The third argument only names the field in Moshi lookup error messages. longAdapter is
     * reused for race_id, and several adapters below are likewise shared by more than one key.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "first_name")

    /**
     * This is the same String lookup as stringAdapter, but typed nullable, so chip_code and
     * start_number may be JSON null or absent without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "chip_code")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "ranking_start")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "race_distance")

    /**
     * javaObjectType asks for boxed Integer so that null can be represented; current_position and
     * order both use this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "current_position")

    private val genderAdapter: JsonAdapter<Gender> =
        moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val stateAdapter: JsonAdapter<ParticipantState> =
        moshi.adapter(ParticipantState::class.java, emptySet(), "state")

    private val positionsAdapter: JsonAdapter<Positions> =
        moshi.adapter(Positions::class.java, emptySet(), "positions")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "is_following")

    /**
     * Types.newParameterizedType builds the List<Split> type, so Moshi can find an adapter for the
     * element type instead of for a raw List.
     */
    private val splitsAdapter: JsonAdapter<List<Split>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Split::class.java),
            emptySet(),
            "splits"
        )

    /**
     * These four adapters are typed nullable and are read with no null check, so profile, event,
     * race and last_passing stay null when they are JSON null or absent.
     */
    private val profileAdapter: JsonAdapter<ParticipantProfile?> =
        moshi.adapter(ParticipantProfile::class.java, emptySet(), "profile")

    private val eventAdapter: JsonAdapter<ParticipantEvent?> =
        moshi.adapter(ParticipantEvent::class.java, emptySet(), "event")

    private val raceAdapter: JsonAdapter<Race?> =
        moshi.adapter(Race::class.java, emptySet(), "race")

    private val lastPassingAdapter: JsonAdapter<LastPassing?> =
        moshi.adapter(LastPassing::class.java, emptySet(), "last_passing")

    /**
     * Holds the synthetic default constructor after the first read that lacks an optional key. It
     * is volatile so a reference stored by one thread is seen by others; two threads racing only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Participant>? = null

    /**
     * Each local starts as null so that a key that never appeared can be told apart from one that
     * was read. Required keys are checked twice: for JSON null as they are read, and for absence
     * once the object has ended.
     */
    override fun fromJson(reader: JsonReader): Participant {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var chipCode: String? = null
        var startNumber: String? = null
        var start: ZonedDateTime? = null
        var rankingStart: ZonedDateTime? = null
        var finishTime: ZonedDateTime? = null
        var raceId: Long? = null
        var raceDistance: Double? = null
        var currentPosition: Int? = null
        var gender: Gender? = null
        var state: ParticipantState? = null
        var positions: Positions? = null
        var speed: Double? = null
        var isFollowing: Boolean? = null
        var isLinkedParticipant: Boolean? = null
        var splits: List<Split>? = null
        var profile: ParticipantProfile? = null
        var event: ParticipantEvent? = null
        var race: Race? = null
        var lastPassing: LastPassing? = null
        var order: Int? = null
        // mask starts with every bit set. A set bit n tells the default constructor to use the
        // default for parameter n, and reading current_position (bit 10), splits (bit 17) or order
        // (bit 22) clears that bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options gives -1. Its name and its whole value, nested objects
                    // or arrays included, are skipped, so unknown keys are ignored rather than
                    // failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A JSON null for a required key fails here with unexpectedNull naming the
                    // key, instead of being reported later as a missing property.
                    if (id == null) throw JsonExceptions.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw JsonExceptions.unexpectedNull("first_name", "first_name", reader)
                    }
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw JsonExceptions.unexpectedNull("last_name", "last_name", reader)
                    }
                }
                // Nullable keys keep whatever the adapter returns, null included, with no check.
                3 -> chipCode = nullableStringAdapter.fromJson(reader)
                4 -> startNumber = nullableStringAdapter.fromJson(reader)
                5 -> {
                    start = zonedDateTimeAdapter.fromJson(reader)
                    if (start == null) throw JsonExceptions.unexpectedNull("start", "start", reader)
                }
                6 -> rankingStart = nullableZonedDateTimeAdapter.fromJson(reader)
                7 -> finishTime = nullableZonedDateTimeAdapter.fromJson(reader)
                8 -> {
                    raceId = longAdapter.fromJson(reader)
                    if (raceId == null) throw JsonExceptions.unexpectedNull("race_id", "race_id", reader)
                }
                9 -> {
                    raceDistance = doubleAdapter.fromJson(reader)
                    if (raceDistance == null) {
                        throw JsonExceptions.unexpectedNull("race_distance", "race_distance", reader)
                    }
                }
                10 -> {
                    currentPosition = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null. An explicit null
                    // therefore reaches the constructor as null, while an absent key gets the
                    // default.
                    mask = mask and 0x400.inv()
                }
                11 -> gender = genderAdapter.fromJson(reader)
                12 -> {
                    state = stateAdapter.fromJson(reader)
                    if (state == null) throw JsonExceptions.unexpectedNull("state", "state", reader)
                }
                13 -> {
                    positions = positionsAdapter.fromJson(reader)
                    if (positions == null) {
                        throw JsonExceptions.unexpectedNull("positions", "positions", reader)
                    }
                }
                14 -> {
                    speed = doubleAdapter.fromJson(reader)
                    if (speed == null) throw JsonExceptions.unexpectedNull("speed", "speed", reader)
                }
                15 -> {
                    isFollowing = booleanAdapter.fromJson(reader)
                    if (isFollowing == null) {
                        throw JsonExceptions.unexpectedNull("is_following", "is_following", reader)
                    }
                }
                16 -> {
                    isLinkedParticipant = booleanAdapter.fromJson(reader)
                    if (isLinkedParticipant == null) {
                        throw JsonExceptions.unexpectedNull(
                            "is_linked_participant",
                            "is_linked_participant",
                            reader
                        )
                    }
                }
                17 -> {
                    splits = splitsAdapter.fromJson(reader)
                    if (splits == null) {
                        throw JsonExceptions.unexpectedNull("splits", "splits", reader)
                    }
                    // The null check runs first, so this bit is cleared only when a real list was
                    // read.
                    mask = mask and 0x20000.inv()
                }
                18 -> profile = profileAdapter.fromJson(reader)
                19 -> event = eventAdapter.fromJson(reader)
                20 -> race = raceAdapter.fromJson(reader)
                21 -> lastPassing = lastPassingAdapter.fromJson(reader)
                22 -> {
                    order = nullableIntAdapter.fromJson(reader)
                    // As with current_position, an explicit JSON null clears the bit and is passed
                    // on as null.
                    mask = mask and 0x400000.inv()
                }
            }
        }
        // The checks and the construction below run only after the closing brace has been
        // consumed, so a key's position in the object never affects the outcome.
        reader.endObject()

        // -4326401 is -1 with bits 10, 17 and 22 cleared (0x400 + 0x20000 + 0x400000 = 4326400),
        // which means all three optional keys were present and no defaults are needed. For
        // example, a payload lacking only order leaves bit 22 set, so mask is -1 - 1024 - 131072 =
        // -132097 and the reflective branch runs.
        return if (mask == -4326401) {
            // These checks catch required keys that never appeared. The smart casts that follow
            // let the constructor take non-null values.
            if (id == null) throw JsonExceptions.missingProperty("id", "id", reader)
            if (firstName == null) {
                throw JsonExceptions.missingProperty("first_name", "first_name", reader)
            }
            if (lastName == null) {
                throw JsonExceptions.missingProperty("last_name", "last_name", reader)
            }
            if (start == null) throw JsonExceptions.missingProperty("start", "start", reader)
            if (raceId == null) {
                throw JsonExceptions.missingProperty("race_id", "race_id", reader)
            }
            if (raceDistance == null) {
                throw JsonExceptions.missingProperty("race_distance", "race_distance", reader)
            }
            if (state == null) throw JsonExceptions.missingProperty("state", "state", reader)
            if (positions == null) {
                throw JsonExceptions.missingProperty("positions", "positions", reader)
            }
            if (speed == null) {
                throw JsonExceptions.missingProperty("speed", "speed", reader)
            }
            if (isFollowing == null) {
                throw JsonExceptions.missingProperty("is_following", "is_following", reader)
            }
            if (isLinkedParticipant == null) {
                throw JsonExceptions.missingProperty(
                    "is_linked_participant",
                    "is_linked_participant",
                    reader
                )
            }
            // splits cannot be null here, because its bit is cleared only after its null check.
            // The compiler cannot see that link, hence the cast.
            Participant(
                participantId = id,
                firstName = firstName,
                lastName = lastName,
                chipCode = chipCode,
                startNumber = startNumber,
                start = start,
                rankingStart = rankingStart,
                finishTime = finishTime,
                raceId = raceId,
                raceDistance = raceDistance,
                currentPosition = currentPosition,
                gender = gender,
                state = state,
                positions = positions,
                speed = speed,
                isFollowing = isFollowing,
                isLinkedParticipant = isLinkedParticipant,
                splits = splits as List<Split>,
                profile = profile,
                event = event,
                race = race,
                lastPassing = lastPassing,
                order = order
            )
        } else {
            // The parameter types must match Participant's synthetic constructor exactly: the 23
            // properties, then one int mask (one covers up to 32 parameters), then
            // DefaultConstructorMarker. javaObjectType keeps the two nullable Int parameters
            // boxed, while javaPrimitiveType selects the primitive int for the mask.
            val localConstructor = constructorRef
                ?: Participant::class.java.getDeclaredConstructor(
                    Long::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    Long::class.java,
                    Double::class.java,
                    Int::class.javaObjectType,
                    Gender::class.java,
                    ParticipantState::class.java,
                    Positions::class.java,
                    Double::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    List::class.java,
                    ParticipantProfile::class.java,
                    ParticipantEvent::class.java,
                    Race::class.java,
                    LastPassing::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Arguments go in declaration order. Missing required keys throw before the call is
            // made. Absent optional keys are passed as null placeholders, and their set mask bits
            // make the constructor substitute defaults. The trailing null fills the marker slot.
            localConstructor.newInstance(
                id ?: throw JsonExceptions.missingProperty("id", "id", reader),
                firstName ?: throw JsonExceptions.missingProperty(
                    "first_name",
                    "first_name",
                    reader
                ),
                lastName ?: throw JsonExceptions.missingProperty(
                    "last_name",
                    "last_name",
                    reader
                ),
                chipCode,
                startNumber,
                start ?: throw JsonExceptions.missingProperty("start", "start", reader),
                rankingStart,
                finishTime,
                raceId ?: throw JsonExceptions.missingProperty("race_id", "race_id", reader),
                raceDistance ?: throw JsonExceptions.missingProperty(
                    "race_distance",
                    "race_distance",
                    reader
                ),
                currentPosition,
                gender,
                state ?: throw JsonExceptions.missingProperty("state", "state", reader),
                positions ?: throw JsonExceptions.missingProperty("positions", "positions", reader),
                speed ?: throw JsonExceptions.missingProperty("speed", "speed", reader),
                isFollowing ?: throw JsonExceptions.missingProperty(
                    "is_following",
                    "is_following",
                    reader
                ),
                isLinkedParticipant ?: throw JsonExceptions.missingProperty(
                    "is_linked_participant",
                    "is_linked_participant",
                    reader
                ),
                splits,
                profile,
                event,
                race,
                lastPassing,
                order,
                mask,
                null
            )
        }
    }

    /**
     * Writes all 23 keys in options order and hands nullable values to their adapters as they are.
     * Whether a name with a null value appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Participant?) {
        // requireNotNull throws IllegalArgumentException before anything is written, so a null
        // value leaves the writer untouched.
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.participantId)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("chip_code")
        nullableStringAdapter.toJson(writer, value_.chipCode)
        writer.name("start_number")
        nullableStringAdapter.toJson(writer, value_.startNumber)
        writer.name("start")
        zonedDateTimeAdapter.toJson(writer, value_.start)
        writer.name("ranking_start")
        nullableZonedDateTimeAdapter.toJson(writer, value_.rankingStart)
        writer.name("finish_time")
        nullableZonedDateTimeAdapter.toJson(writer, value_.finishTime)
        writer.name("race_id")
        longAdapter.toJson(writer, value_.raceId)
        writer.name("race_distance")
        doubleAdapter.toJson(writer, value_.raceDistance)
        writer.name("current_position")
        nullableIntAdapter.toJson(writer, value_.currentPosition)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("positions")
        positionsAdapter.toJson(writer, value_.positions)
        writer.name("speed")
        doubleAdapter.toJson(writer, value_.speed)
        writer.name("is_following")
        booleanAdapter.toJson(writer, value_.isFollowing)
        writer.name("is_linked_participant")
        booleanAdapter.toJson(writer, value_.isLinkedParticipant)
        writer.name("splits")
        splitsAdapter.toJson(writer, value_.splits)
        writer.name("profile")
        profileAdapter.toJson(writer, value_.profile)
        writer.name("event")
        eventAdapter.toJson(writer, value_.event)
        writer.name("race")
        raceAdapter.toJson(writer, value_.race)
        writer.name("last_passing")
        lastPassingAdapter.toJson(writer, value_.lastPassing)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    /**
     * 37 is only the starting capacity of the StringBuilder; the text is fixed.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(Participant)")
    }
}
