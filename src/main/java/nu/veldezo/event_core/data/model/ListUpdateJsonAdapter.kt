/*
 * Reads and writes ListUpdate values by dispatching on a "type" label. The constructor builds one
 * Moshi polymorphic adapter that maps seven labels to their subclasses, and fromJson and toJson
 * pass straight through to it. Each subtype's own fields are then handled by whatever adapter the
 * given Moshi instance resolves for that subclass.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ListUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate>() {
    private val delegate: JsonAdapter<ListUpdate>

    init {
        val factory = PolymorphicJsonAdapterFactory.of(ListUpdate::class.java, "type")
            .withSubtype(ListUpdate.Featured::class.java, "featured").withSubtype(ListUpdate.General::class.java, "general")
            .withSubtype(ListUpdate.ParticipantStarted::class.java, "participant_started").withSubtype(ListUpdate.ParticipantFinished::class.java, "participant_finished")
            .withSubtype(ListUpdate.Sponsors::class.java, "sponsors").withSubtype(ListUpdate.Partners::class.java, "partners")
            .withSubtype(ListUpdate.Selfie::class.java, "selfie")
        // Labels that match none of the registered subtypes read as ListUpdate.Empty
        val adapters = factory.withDefaultValue(ListUpdate.Empty).create(ListUpdate::class.java, emptySet(), moshi)
        // create can return null when the factory does not accept the requested type. Here it is
        // asked for exactly ListUpdate with no annotations, and a null result makes construction
        // throw rather than leave delegate unassigned.
        this.delegate = (adapters ?: throw NullPointerException("null cannot be cast to non-null type com.squareup.moshi.JsonAdapter<nu.veldezo.event_core.data.model.ListUpdate>")) as JsonAdapter<ListUpdate>
    }

    override fun fromJson(reader: JsonReader): ListUpdate? {
        return delegate.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate?) {
        delegate.toJson(writer, value)
    }
}
