/*
 * Reads and writes TimelineHeaderComponent by handing every call to a polymorphic Moshi adapter
 * keyed on the JSON "type" field. When reading, the label "counter", "button" or "statistics"
 * selects the subclass's own adapter. When writing, the label for the value's class is written
 * alongside its fields. No default subtype is set, so an unknown or missing label fails with a
 * JsonDataException.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class TimelineHeaderComponentJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineHeaderComponent>() {
    /**
     * Built once per adapter instance. The cast is needed because the factory returns an untyped
     * JsonAdapter. A new subclass needs its own withSubtype line here, or it can neither be read
     * nor written.
     */
    private val componentAdapter: JsonAdapter<TimelineHeaderComponent> =
        PolymorphicJsonAdapterFactory
            .of(TimelineHeaderComponent::class.java, "type")
            .withSubtype(TimelineHeaderComponent.Counter::class.java, "counter")
            .withSubtype(TimelineHeaderComponent.Button::class.java, "button")
            .withSubtype(TimelineHeaderComponent.Statistics::class.java, "statistics")
            .create(TimelineHeaderComponent::class.java, emptySet(), moshi) as JsonAdapter<TimelineHeaderComponent>

    override fun fromJson(reader: JsonReader): TimelineHeaderComponent? {
        return componentAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: TimelineHeaderComponent?) {
        componentAdapter.toJson(writer, value)
    }
}
