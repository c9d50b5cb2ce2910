/*
 * Reads and writes RankingMeta as a JSON object with keys linked_participant and
 * linked_participant_link, passing each value to an adapter obtained from the Moshi instance. Both
 * properties are nullable and have no defaults, so fromJson needs no presence mask and no
 * reflection: a missing key simply leaves its field null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RankingMetaJsonAdapter(moshi: Moshi) : JsonAdapter<RankingMeta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("linked_participant",
        "linked_participant_link")

    private val participantAdapter: JsonAdapter<Participant?> =
        moshi.adapter(Participant::class.java, emptySet(), "linked_participant")

    private val linkedParticipantLinkAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "linked_participant_link")

    override fun fromJson(reader: JsonReader): RankingMeta {
        var linkedParticipant: Participant? = null
        var linkedParticipantLink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a key repeated in the input overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> linkedParticipant = participantAdapter.fromJson(reader)
                1 -> linkedParticipantLink = linkedParticipantLinkAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RankingMeta(
            linkedParticipant = linkedParticipant,
            linkedParticipantLink = linkedParticipantLink,
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always named; whether a null value appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("linked_participant")
        participantAdapter.toJson(writer, value.linkedParticipant)

        writer.name("linked_participant_link")
        linkedParticipantLinkAdapter.toJson(writer, value.linkedParticipantLink)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RankingMeta" + ")"
    }
}
