/*
 * Builds MireRia from JSON and writes it back out. fromJson records in a bit mask which of the
 * three defaulted fields (id, sports, countries) it read. If all three were present it calls the
 * primary constructor directly; otherwise it calls a reflected constructor that also takes the
 * mask and fills the absent fields from defaults. That constructor is looked up once and kept in
 * constructorRef for later reads. today, upcoming and finished have no defaults and are required
 * on both paths.
 */
package nu.veldezo.event_core.data.model

import app.race.JsonValueWriter as JsonWriters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonExceptions

/**
 * Reads and writes MireRia. It calls the defaults constructor when some of id, sports or
 * countries are absent, so the class's own defaults fill them.
 */
class MireRiaJsonAdapter(moshi: Moshi) : JsonAdapter<MireRia>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("id", "sports", "today", "upcoming", "finished", "countries")

    val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    val sportsAdapter: JsonAdapter<List<SportCount>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SportCount::class.java),
        emptySet(),
        "sports"
    )

    /**
     * One adapter serves today, upcoming and finished, which share a type.
     */
    val eventCategoryAdapter: JsonAdapter<EventCategoryCollection> =
        moshi.adapter(EventCategoryCollection::class.java, emptySet(), "today")

    val countriesAdapter: JsonAdapter<List<CountryCount>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CountryCount::class.java),
        emptySet(),
        "countries"
    )

    @Volatile
    var constructorRef: Constructor<MireRia>? = null

    override fun fromJson(reader: JsonReader): MireRia {
        // Starts at 0 only to fill the constructor's int slot. When id is absent its mask bit
        // stays set, and the default is used in place of this value.
        var id: Int? = 0
        var sports: List<SportCount>? = null
        var today: EventCategoryCollection? = null
        var upcoming: EventCategoryCollection? = null
        var finished: EventCategoryCollection? = null
        var countries: List<CountryCount>? = null

        reader.beginObject()

        // Each cleared bit marks a parameter with a default value that was read from the JSON
        var intMask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    // Bit 0 is id, bit 1 is sports and bit 5 is countries: each mask bit equals
                    // the parameter's position. today, upcoming and finished, at positions 2 to 4,
                    // never clear a bit.
                    intMask = intMask and 0x1.inv()
                }

                1 -> {
                    sports = sportsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "sports",
                        "sports",
                        reader
                    )
                    intMask = intMask and 0x2.inv()
                }

                2 -> {
                    // Required fields clear no bit. A JSON null here fails at once, while an
                    // absent key fails with missingProperty below.
                    today = eventCategoryAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("today", "today", reader)
                }

                3 -> {
                    upcoming = eventCategoryAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("upcoming", "upcoming", reader)
                }

                4 -> {
                    finished = eventCategoryAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("finished", "finished", reader)
                }

                5 -> {
                    countries = countriesAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("countries", "countries", reader)
                    intMask = intMask and 0x20.inv()
                }
            }
        }

        reader.endObject()

        // 0xffffffdc is -1 with bits 0, 1 and 5 cleared, a value reached only when id, sports and
        // countries were all read. For example, a body with only today, upcoming and finished
        // leaves the mask at -1, so the defaults constructor runs with default id, sports and
        // countries. The return in this branch leaves fromJson, so localConstructor only ever
        // takes the else value.
        val localConstructor = if (intMask == 0xffffffdc.toInt()) {
            // All defaulted parameters were read, so the primary constructor can be used
            return MireRia(
                id as Int,
                sports as List<SportCount>,
                today
                    ?: throw JsonExceptions.missingProperty("today", "today", reader),
                upcoming
                    ?: throw JsonExceptions.missingProperty("upcoming", "upcoming", reader),
                finished
                    ?: throw JsonExceptions.missingProperty("finished", "finished", reader),
                countries as List<CountryCount>
            )
        } else {
            // The parameter list mirrors MireRia's six fields, followed by the int mask and the
            // marker type; it must change whenever those fields change.
            constructorRef
                ?: MireRia::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    EventCategoryCollection::class.java,
                    EventCategoryCollection::class.java,
                    EventCategoryCollection::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
        }

        // The mask tells the constructor which arguments to replace with defaults; the trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
            id,
            sports,
            today
                ?: throw JsonExceptions.missingProperty("today", "today", reader),
            upcoming
                ?: throw JsonExceptions.missingProperty("upcoming", "upcoming", reader),
            finished
                ?: throw JsonExceptions.missingProperty("finished", "finished", reader),
            countries,
            intMask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MireRia?) {
        value_?.let {
            writer.beginObject()
            writer.name("id")
            // No writer.name call for sports comes before the sports value. Instead,
            // JsonWriters.write receives the id, its adapter, the writer and the name "sports".
            JsonWriters.write(it.id, idAdapter, writer, "sports")
            sportsAdapter.toJson(writer, it.sports)
            writer.name("today")
            eventCategoryAdapter.toJson(writer, it.today)
            writer.name("upcoming")
            eventCategoryAdapter.toJson(writer, it.upcoming)
            writer.name("finished")
            eventCategoryAdapter.toJson(writer, it.finished)
            writer.name("countries")
            countriesAdapter.toJson(writer, it.countries)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MireRia)"
    }
}
