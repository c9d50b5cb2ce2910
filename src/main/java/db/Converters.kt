/*
 * Translates the event database's object and list columns to and from text for Room. Most pairs go
 * through three private helpers: listType builds a List type for Moshi, while toJson and fromJson
 * pass null straight through and otherwise use the Moshi adapter for the type. Race states are
 * stored as enum names instead.
 */
package db

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import geojson.RaceRoute
import java.lang.reflect.Type
import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.shared.data.model.Pagination

/**
 * Type converters of the event database. Objects and lists are stored as JSON text written by the
 * app's [moshi], which the database definition sets before the database is built; a null value is
 * stored as NULL.
 */
object Converters {
    /**
     * Any conversion before this lateinit property is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moshi: Moshi

    /**
     * E.g. Sport gives the Type of List<Sport>, which Moshi needs because a plain class cannot
     * carry the element type.
     */
    private fun listType(element: Type): Type = Types.newParameterizedType(List::class.java, element)

    /**
     * Null maps to null without touching Moshi; Moshi caches adapters, so looking the adapter up
     * on every call stays cheap.
     */
    private fun <T> toJson(type: Type, value: T?): String? = value?.let { moshi.adapter<T>(type).toJson(it) }

    /**
     * Malformed or mismatched text makes the adapter throw, so a bad stored value fails the read
     * rather than coming back as null.
     */
    private fun <T> fromJson(type: Type, value: String?): T? = value?.let { moshi.adapter<T>(type).fromJson(it) }

    @TypeConverter
    @JvmStatic
    fun fromSports(sports: List<Sport>?): String? = toJson(listType(Sport::class.java), sports)

    @TypeConverter
    @JvmStatic
    fun toSports(value: String?): List<Sport>? = fromJson(listType(Sport::class.java), value)

    /** A race state is stored by its constant name. */
    @TypeConverter
    @JvmStatic
    fun fromRaceState(state: RaceState?): String? = state?.name

    /**
     * valueOf throws IllegalArgumentException for a name that no constant has, so renaming or
     * removing a RaceState constant breaks rows already stored under the old name.
     */
    @TypeConverter
    @JvmStatic
    fun toRaceState(value: String?): RaceState? = value?.let { RaceState.valueOf(it) }

    @TypeConverter
    @JvmStatic
    fun toApplication(value: String?): Application? = fromJson(Application::class.java, value)

    @TypeConverter
    @JvmStatic
    fun fromEventCategoryCollection(collection: EventCategoryCollection?): String? =
        toJson(EventCategoryCollection::class.java, collection)

    @TypeConverter
    @JvmStatic
    fun toEventCategoryCollection(value: String?): EventCategoryCollection? =
        fromJson(EventCategoryCollection::class.java, value)

    @TypeConverter
    @JvmStatic
    fun toEventList(value: String?): List<Event>? = fromJson(listType(Event::class.java), value)

    @TypeConverter
    @JvmStatic
    fun fromPositions(positions: Positions?): String? = toJson(Positions::class.java, positions)

    @TypeConverter
    @JvmStatic
    fun toPositions(value: String?): Positions? = fromJson(Positions::class.java, value)

    @TypeConverter
    @JvmStatic
    fun fromLastPassing(lastPassing: LastPassing?): String? = toJson(LastPassing::class.java, lastPassing)

    @TypeConverter
    @JvmStatic
    fun toLastPassing(value: String?): LastPassing? = fromJson(LastPassing::class.java, value)

    @TypeConverter
    @JvmStatic
    fun toSplits(value: String?): List<Split>? = fromJson(listType(Split::class.java), value)

    @TypeConverter
    @JvmStatic
    fun toParticipantProfile(value: String?): ParticipantProfile? = fromJson(ParticipantProfile::class.java, value)

    @TypeConverter
    @JvmStatic
    fun toParticipantEvent(value: String?): ParticipantEvent? = fromJson(ParticipantEvent::class.java, value)

    @TypeConverter
    @JvmStatic
    fun toRace(value: String?): Race? = fromJson(Race::class.java, value)

    /**
     * Room matches converters by parameter and return types, not by method name, so this pair
     * serves every Participant column.
     */
    @TypeConverter
    @JvmStatic
    fun participantToJson(participant: Participant?): String? = toJson(Participant::class.java, participant)

    @TypeConverter
    @JvmStatic
    fun participantFromJson(value: String?): Participant? = fromJson(Participant::class.java, value)

    @TypeConverter
    @JvmStatic
    fun eventSettingsFromJson(value: String?): EventSettings? = fromJson(EventSettings::class.java, value)

    @TypeConverter
    @JvmStatic
    fun fromPagination(pagination: Pagination?): String? = toJson(Pagination::class.java, pagination)

    @TypeConverter
    @JvmStatic
    fun toPagination(value: String?): Pagination? = fromJson(Pagination::class.java, value)

    /**
     * Map<String, String> needs a parameterized type, like the lists do; e.g. {"a":"b"} reads as
     * mapOf("a" to "b").
     */
    @TypeConverter
    @JvmStatic
    fun toStringMap(value: String?): Map<String, String>? =
        fromJson(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), value)

    @TypeConverter
    @JvmStatic
    fun toRaceStats(value: String?): RaceStats? = fromJson(RaceStats::class.java, value)

    @TypeConverter
    @JvmStatic
    fun toRaceRoute(value: String?): RaceRoute? = fromJson(RaceRoute::class.java, value)

    @TypeConverter
    @JvmStatic
    fun toTimingLoops(value: String?): List<TimingLoop>? = fromJson(listType(TimingLoop::class.java), value)
}
