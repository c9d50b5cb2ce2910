package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import u8.c_2
import u8.d_2

/**
 * Delegates all reading and writing to one polymorphic adapter built once, in the constructor.
 */
class ShortcutJsonAdapter(moshi: Moshi) : JsonAdapter<Shortcut>() {
    private val shortcutAdapter: JsonAdapter<Shortcut>

    init {
        // Polymorphic adapter keyed on the "type" label, with Shortcut.Empty passed to the fallback adapter
        val factory = d_2.b(Shortcut::class.java, "type").c(Shortcut.Custom::class.java, "custom")
        val fallbackAdapter = c_2(factory, Shortcut.Empty)
        // When the check fails the adapter is null and the cast below throws, so construction
        // fails rather than yielding a broken adapter.
        val adapter = if (Types.getRawType(Shortcut::class.java) == factory.a) {
            val subtypes = factory.d
            val subtypeAdapters = ArrayList<JsonAdapter<Any>>(subtypes.size)
            val size = subtypes.size
            for (i in 0 until size) {
                // One adapter per registered subtype, in the same order as the subtypes list,
                // because the two lists are matched by position.
                subtypeAdapters.add(moshi.adapter<Any>(subtypes[i]))
            }
            d_2.a_2(factory.b, factory.c, subtypes, subtypeAdapters, fallbackAdapter).e()
        } else {
            null
        }
        shortcutAdapter = adapter as JsonAdapter<Shortcut>
    }

    override fun fromJson(reader: JsonReader): Shortcut? = shortcutAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Shortcut?) = shortcutAdapter.toJson(writer, value)
}
