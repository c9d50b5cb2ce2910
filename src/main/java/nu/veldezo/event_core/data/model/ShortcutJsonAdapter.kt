/*
 * Reads and writes Shortcut values through one polymorphic adapter that is built once in the
 * constructor. Objects whose "type" is "custom" go to the Shortcut.Custom adapter supplied by the
 * given Moshi, and an unrecognised "type" value yields Shortcut.Empty.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ShortcutJsonAdapter(moshi: Moshi) : JsonAdapter<Shortcut>() {
    private val shortcutAdapter: JsonAdapter<Shortcut>

    init {
        // Polymorphic adapter keyed on the "type" label, with Shortcut.Empty passed to the fallback adapter
        val factory = PolymorphicJsonAdapterFactory.of(Shortcut::class.java, "type").withSubtype(Shortcut.Custom::class.java, "custom")
        val adapter = factory.withDefaultValue(Shortcut.Empty).create(Shortcut::class.java, emptySet(), moshi)
        // The factory's create returns an untyped, nullable adapter, so it is cast to the Shortcut
        // type here.
        shortcutAdapter = adapter as JsonAdapter<Shortcut>
    }

    override fun fromJson(reader: JsonReader): Shortcut? = shortcutAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Shortcut?) = shortcutAdapter.toJson(writer, value)
}
