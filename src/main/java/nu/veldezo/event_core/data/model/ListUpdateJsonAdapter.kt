package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import u8.DialogHost
import u8.PolymorphicAdapterFactory

/**
 * Reads and writes any ListUpdate by dispatching on the "type" label, handing each registered
 * subtype to its own Moshi adapter.
 */
class ListUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate>() {
    private val delegate: JsonAdapter<ListUpdate>

    init {
        val factory = PolymorphicAdapterFactory.of(ListUpdate::class.java, "type")
            .withSubtype(ListUpdate.Featured::class.java, "featured").withSubtype(ListUpdate.General::class.java, "general")
            .withSubtype(ListUpdate.ParticipantStarted::class.java, "participant_started").withSubtype(ListUpdate.ParticipantFinished::class.java, "participant_finished")
            .withSubtype(ListUpdate.Sponsors::class.java, "sponsors").withSubtype(ListUpdate.Partners::class.java, "partners")
            .withSubtype(ListUpdate.Selfie::class.java, "selfie")
        // Used for labels that match none of the registered subtypes
        val fallbackAdapter = DialogHost(factory, ListUpdate.Empty)
        val baseType = factory.baseType
        val labelKey = factory.labelKey
        val labels = factory.labels
        val subtypes = factory.subtypes
        // The delegate is built only when the factory's base type is ListUpdate; any other base
        // type leaves it null and construction fails below.
        val adapters = if (baseType == Types.getRawType(ListUpdate::class.java)) {
            // One adapter per subtype, in the same order as the labels, so index i of labels,
            // subtypes and adapters describes the same variant.
            val adapters = List<JsonAdapter<Any>>(subtypes.size) { index: Int ->
                moshi.adapter(
                    subtypes[index]
                )
            }
            PolymorphicAdapterFactory.Adapter(labelKey, labels, subtypes, adapters, fallbackAdapter).e()
        } else null
        // Throws during construction rather than on first parse, so a misconfigured factory fails
        // before any JSON is read.
        this.delegate = (adapters ?: throw NullPointerException("null cannot be cast to non-null type com.squareup.moshi.JsonAdapter<nu.veldezo.event_core.data.model.ListUpdate>")) as JsonAdapter<ListUpdate>
    }

    override fun fromJson(reader: JsonReader): ListUpdate? {
        return delegate.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate?) {
        delegate.toJson(writer, value)
    }
}
