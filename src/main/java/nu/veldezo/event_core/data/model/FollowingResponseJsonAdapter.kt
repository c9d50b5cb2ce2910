/*
 * Converts FollowingResponse to and from JSON with the keys linked_participant and participants.
 * fromJson records in mask which of the two defaulted properties it read. When both were present
 * it calls the constructor directly; otherwise it uses a reflective defaults constructor cached in
 * constructorRef. toJson writes both properties.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonExceptions
import java.lang.reflect.Constructor
import java.util.Objects

class FollowingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FollowingResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "linked_participant",
        "participants",
    )
    private val participantAdapter: JsonAdapter<Participant?> = moshi.adapter(
        Participant::class.java,
        emptySet(),
        "linked_participant",
    )
    private val participantsAdapter: JsonAdapter<List<Participant>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Participant::class.java),
        emptySet(),
        "participants",
    )

    @Volatile
    private var constructorRef: Constructor<FollowingResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FollowingResponse)"

    override fun fromJson(reader: JsonReader): FollowingResponse? = run {
        reader.beginObject()

        var linkedParticipant: Participant? = null
        var participants: List<Participant>? = null

        // Bit 0 marks linked_participant and bit 1 marks participants; each bit is cleared when
        // its key is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    linkedParticipant = participantAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // An absent participants key yields an empty list, but an explicit JSON null
                    // throws.
                    participants = participantsAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("participants", "participants", reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4: both properties with default values were present in the JSON
        val instance: FollowingResponse = if (mask == -4) {
            FollowingResponse(
                linkedParticipant = linkedParticipant,
                participants = participants as List<Participant>,
            )
        } else {
            // The synthetic constructor (two properties, the int mask, a marker) is looked up once
            // and reused; concurrent first calls may each do the lookup.
            val localConstructor = constructorRef ?: let {
                val constructor = FollowingResponse::class.java.getDeclaredConstructor(
                    Participant::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = constructor
                constructor
            }
            // Mask bits still set select the declared defaults. For {"linked_participant":null}
            // mask is -2, so participants becomes an empty list.
            localConstructor.newInstance(
                linkedParticipant,
                participants,
                mask,
                null,
            )
        }

        instance
    }

    override fun toJson(writer: JsonWriter, value: FollowingResponse?) {
        // A null value throws with this message instead of writing JSON null.
        val nonNull = Objects.requireNonNull<FollowingResponse>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("linked_participant")
        participantAdapter.toJson(writer, nonNull.linkedParticipant)
        writer.name("participants")
        participantsAdapter.toJson(writer, nonNull.participants)
        writer.endObject()
    }
}
