/*
 * Reads and writes any ExploreHeaderComponent by choosing a subclass adapter from the JSON "type"
 * label: "image" maps to Image and "map" maps to Map. The polymorphic adapter is built once per
 * instance, and both methods only forward to it.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ExploreHeaderComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExploreHeaderComponent>() {
    /**
     * Moshi's polymorphic factory fails on a label not registered here. When writing, it puts the
     * subclass's label under "type" before that subclass's fields.
     */
    val adapter: JsonAdapter<ExploreHeaderComponent> =
        PolymorphicJsonAdapterFactory.of(ExploreHeaderComponent::class.java, "type")
            .withSubtype(ExploreHeaderComponent.Image::class.java, "image")
            .withSubtype(ExploreHeaderComponent.Map::class.java, "map")
            .create(ExploreHeaderComponent::class.java, setOf(), moshi) as JsonAdapter<ExploreHeaderComponent>

    override fun fromJson(reader: JsonReader): ExploreHeaderComponent? {
        return adapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value_: ExploreHeaderComponent?) {
        return adapter.toJson(writer, value_)
    }
}
