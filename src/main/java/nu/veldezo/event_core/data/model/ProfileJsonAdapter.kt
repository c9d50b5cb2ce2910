/*
 * Converts Profile to and from a JSON object whose keys are snake_case forms of its fields.
 * Reading walks the object once, matches each key by its index in options, and stores the value in
 * a local. A bit mask records which of is_private, following_count and followers_count were seen,
 * and it decides between the plain constructor and the one that fills in Profile's own defaults.
 * Writing emits all fourteen keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.util.Objects
import com.squareup.moshi.internal.Util as JsonExceptions
import nu.veldezo.shared.data.model.Gender

class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
    @Volatile
    var constructorRef: Constructor<Profile>? = null

    /**
     * The order of keys here fixes the indexes that selectName returns, from id at 0 to
     * followers_count at 13, and every branch in fromJson relies on it.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "first_name", "last_name", "date_of_birth", "email", "country", "pincode",
        "gender", "avatar_url", "is_private", "event_settings", "participant",
        "following_count", "followers_count"
    )
    val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Shared by first_name and last_name, and both of them reject JSON null.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "first_name")
    val dateOfBirthAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "date_of_birth")
    /**
     * Same String type as stringAdapter, but the four fields read through it accept null and keep
     * it.
     */
    val optionalStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    val isPrivateAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "is_private")
    val eventSettingsAdapter: JsonAdapter<EventSettings> = moshi.adapter(EventSettings::class.java, emptySet(), "event_settings")
    val participantAdapter: JsonAdapter<Participant> = moshi.adapter(Participant::class.java, emptySet(), "participant")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "following_count")

    /**
     * Reads one JSON object into a Profile. For id, first_name and last_name, an explicit JSON
     * null throws unexpectedNull and a missing key throws missingProperty. The other nullable
     * fields end up null either way. A repeated key overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): Profile {
        reader.beginObject()
        // Bits of the parameters with default values are cleared when they are read
        var mask = -1
        // Null means the key was not seen. The required fields are checked for this only after the
        // whole object has been read.
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: LocalDate? = null
        var email: String? = null
        var country: String? = null
        var pincode: String? = null
        var gender: Gender? = null
        var avatarUrl: String? = null
        // These start at false and 0. When their key is absent, the set mask bit makes the
        // defaults constructor use Profile's own default instead of these values.
        var isPrivate = false
        var eventSettings: EventSettings? = null
        var participant: Participant? = null
        var followingCount = 0
        var followersCount = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> id = idAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("first_name", "first_name", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("last_name", "last_name", reader)
                3 -> dateOfBirth = dateOfBirthAdapter.fromJson(reader)
                4 -> email = optionalStringAdapter.fromJson(reader)
                5 -> country = optionalStringAdapter.fromJson(reader)
                6 -> pincode = optionalStringAdapter.fromJson(reader)
                7 -> gender = genderAdapter.fromJson(reader)
                8 -> avatarUrl = optionalStringAdapter.fromJson(reader)
                9 -> {
                    isPrivate = isPrivateAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("is_private", "is_private", reader)
                    // 0x200 is bit 9, which matches is_private as the tenth constructor parameter.
                    mask = mask and 0x200.inv()
                }
                10 -> eventSettings = eventSettingsAdapter.fromJson(reader)
                11 -> participant = participantAdapter.fromJson(reader)
                12 -> {
                    followingCount = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("following_count", "following_count", reader)
                    // Bit 12 matches following_count, the thirteenth parameter.
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    followersCount = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("followers_count", "followers_count", reader)
                    // Bit 13 matches followers_count, the fourteenth parameter.
                    mask = mask and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // All parameters with default values were present, so the primary constructor can be used
        if (mask == 0x3200.inv()) {
            // This is reached only when all three bits were cleared: -1 with 0x200, 0x1000 and
            // 0x2000 removed equals 0x3200.inv().
            return Profile(
                id ?: throw JsonExceptions.missingProperty("id", "id", reader),
                firstName ?: throw JsonExceptions.missingProperty("first_name", "first_name", reader),
                lastName ?: throw JsonExceptions.missingProperty("last_name", "last_name", reader),
                dateOfBirth, email, country, pincode, gender, avatarUrl, isPrivate, eventSettings,
                participant, followingCount, followersCount
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor = constructorRef ?: Profile::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, String::class.java, String::class.java, LocalDate::class.java,
            String::class.java, String::class.java, String::class.java, Gender::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, EventSettings::class.java, Participant::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // For example, if only is_private was present, the mask is 0x200.inv(), so bits 12 and 13
        // stay set and both counts take Profile's defaults. The trailing null fills the marker
        // parameter. Missing required fields still throw before the call.
        return localConstructor.newInstance(
            id ?: throw JsonExceptions.missingProperty("id", "id", reader),
            firstName ?: throw JsonExceptions.missingProperty("first_name", "first_name", reader),
            lastName ?: throw JsonExceptions.missingProperty("last_name", "last_name", reader),
            dateOfBirth, email, country, pincode, gender, avatarUrl, isPrivate, eventSettings,
            participant, followingCount, followersCount, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: Profile?) {
        // A null value throws NullPointerException with this message, so nullable Profiles need
        // the nullSafe() wrapper.
        val v = Objects.requireNonNull<Profile>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written even when its value is null. Whether a null actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("id"); idAdapter.toJson(writer, v.id)
        writer.name("first_name"); stringAdapter.toJson(writer, v.firstName)
        writer.name("last_name"); stringAdapter.toJson(writer, v.lastName)
        writer.name("date_of_birth"); dateOfBirthAdapter.toJson(writer, v.dateOfBirth)
        writer.name("email"); optionalStringAdapter.toJson(writer, v.email)
        writer.name("country"); optionalStringAdapter.toJson(writer, v.country)
        writer.name("pincode"); optionalStringAdapter.toJson(writer, v.pincode)
        writer.name("gender"); genderAdapter.toJson(writer, v.gender)
        writer.name("avatar_url"); optionalStringAdapter.toJson(writer, v.avatarUrl)
        writer.name("is_private"); isPrivateAdapter.toJson(writer, v.isPrivate)
        writer.name("event_settings"); eventSettingsAdapter.toJson(writer, v.eventSettings)
        writer.name("participant"); participantAdapter.toJson(writer, v.participant)
        writer.name("following_count"); intAdapter.toJson(writer, v.followingCount)
        writer.name("followers_count"); intAdapter.toJson(writer, v.followersCount)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Profile)"
}
