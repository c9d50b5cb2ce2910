/*
 * Converts between JSON objects and SponsorCategory, whose id and items have Kotlin defaults.
 * fromJson records in a bit mask which defaulted keys were read. When both were read, it calls the
 * primary constructor directly; otherwise it calls the defaults constructor through cached
 * reflection. toJson always writes all four keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SponsorCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SponsorCategory>() {
    private val options = JsonReader.Options.of("id", "title", "items", "description")
    private val idAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val titleAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")
    private val itemsAdapter = moshi.adapter<List<Sponsor>>(Types.newParameterizedType(List::class.java, Sponsor::class.java), emptySet(), "items")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; racing threads each
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SponsorCategory>? = null
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter").append('(').append("SponsorCategory").append(')')
    }

    override fun fromJson(reader: JsonReader): SponsorCategory {
        // This starting value is passed along but ignored whenever bit 0 of the mask stays set.
        var id: Long = 0L
        var title: String? = null
        var items: List<Sponsor>? = null
        var description: String? = null
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // Bit 0 stands for id, the first constructor parameter: -1 and 1.inv() gives
                    // -2.
                    mask0 = mask0 and 1.inv()
                }

                1 -> title = titleAdapter.fromJson(reader)
                2 -> {
                    items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    // Bit 2 stands for items, the third parameter; with both bits cleared, -2 and
                    // 4.inv() gives -6.
                    mask0 = mask0 and 4.inv()
                }

                // title and description share the nullable String adapter, so an explicit null or
                // an absent key both yield null.
                3 -> description = titleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Both "id" and "items" were present, so no defaults are needed
        if (mask0 == -6) {
            return SponsorCategory(
                id = id,
                title = title,
                items = items as List<Sponsor>,
                description = description,
            )
        }
        // Reached when id or items was missing; e.g. JSON with only "title" keeps mask0 at -1, so
        // both defaults apply, giving id 0 and an empty items list.
        val localConstructor: Constructor<SponsorCategory> = this.constructorRef
            ?: SponsorCategory::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the defaults constructor's marker parameter; items may be null
        // here because bit 2 makes it use the default.
        return localConstructor.newInstance(id, title, items, description, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: SponsorCategory?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("description")
        titleAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
